package it.zenvolio.propulse.mapper

/**
 * Maps a remote item of type R to a local item of type L ([mapFromRemote]); [fromRemote] maps a
 * whole list in order.
 */
abstract class Mapper<R, L> {
    abstract fun mapFromRemote(remote: R): L

    fun fromRemote(list: List<R>): List<L> = list.map { mapFromRemote(it) }
}
