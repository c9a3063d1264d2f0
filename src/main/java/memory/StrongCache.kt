package memory

import android.graphics.Bitmap

/**
 * The memory cache that holds images strongly, up to a size in bytes; what it evicts moves to the
 * [WeakCache].
 */
interface StrongCache {

    fun get(key: CacheKey): CacheValue?

    fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>)

    fun remove(key: CacheKey): Boolean

    fun keys(): Set<*>

    /** Evicts everything. */
    fun clearMemory()

    /** Shrinks the cache for the system's memory-trim [level]. */
    fun trimMemory(level: Int)
}
