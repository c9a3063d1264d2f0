package contentcache

/** A request to a [ContentCache]: the key its entry is kept under. */
data class CacheRequest(val key: Any)
