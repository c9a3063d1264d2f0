package contentcache

/**
 * An in-memory cache of loaded content by key. Its users lock the cache itself when a lookup must
 * be seen together with other state (see [cachesession.CacheSession]).
 */
class ContentCache {

    private val entries = LinkedHashMap<Any, Any>()

    /** The entry kept under [key], or null when there is none. */
    @Synchronized
    fun find(key: Any): Any? = entries[key]

    /** Keeps [entry] under [key], replacing an earlier one. */
    @Synchronized
    fun put(key: Any, entry: Any) {
        entries[key] = entry
    }

    /** Drops the entry kept under [key]; returns it, or null when there was none. */
    @Synchronized
    fun remove(key: Any): Any? = entries.remove(key)
}
