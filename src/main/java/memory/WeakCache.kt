package memory

import android.graphics.Bitmap

/** The memory cache that holds images weakly: images evicted from the [StrongCache], or too large for it. */
interface WeakCache {

    fun get(key: CacheKey): CacheValue?

    fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, byteCount: Int)

    fun remove(key: CacheKey): Boolean

    fun keys(): Set<*>

    fun clearMemory()
}
