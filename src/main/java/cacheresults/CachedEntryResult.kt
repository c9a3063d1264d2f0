package cacheresults

/**
 * An entry found in a cache, with where it came from ([source]: 0 remote, 1 disk, 2 memory).
 */
data class CachedEntryResult(val entry: Any, val source: Int)
