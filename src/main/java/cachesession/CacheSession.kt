package cachesession

import contentcache.CacheRequest
import contentcache.ContentCache

/**
 * One use of a [ContentCache] for [request]: active from the moment its entry is looked up until
 * it is released.
 */
class CacheSession(@JvmField val cache: ContentCache, @JvmField val request: CacheRequest) {

    /** True while the session holds on to the cache entry it looked up. */
    @Volatile
    var isActive: Boolean = false
        private set

    fun setActive(active: Boolean) {
        isActive = active
    }
}
