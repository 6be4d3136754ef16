package storage.local.cache

/**
 * An in-memory cache, kept according to [mode].
 */
class CacheStore(val mode: CacheMode)
