package app

import io.reactivex.Scheduler

/**
 * Schedulers for background work ([io]), for delivering results ([ui]) and for the network calls
 * ([getScheduler]).
 */
interface SchedulerProvider {
    fun io(): Scheduler

    fun ui(): Scheduler

    fun getScheduler(): Scheduler
}
