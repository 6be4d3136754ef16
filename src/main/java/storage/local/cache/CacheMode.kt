package storage.local.cache

/**
 * How long cached values are kept: DEFAULT keeps them in memory for the life of the process.
 */
enum class CacheMode {
    DEFAULT
}
