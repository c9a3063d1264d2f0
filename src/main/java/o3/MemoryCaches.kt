package o3

import android.graphics.Bitmap
import coil.memory.MemoryCache

/*
 * Coil's memory cache under the names the app's image code uses.
 */

/**
 * The strongly referenced part of an image memory cache (Coil's StrongMemoryCache): [h] stores an
 * image, [c] reads it, [e] drops it, [d] gives the keys held, [b] empties the cache and [a] trims it
 * for a memory [level][android.content.ComponentCallbacks2] of the system.
 */
interface g_2 {
    fun a(level: Int)

    fun b()

    fun c(key: MemoryCache.Key): MemoryCache.Value?

    fun d(): Set<MemoryCache.Key>

    fun e(key: MemoryCache.Key): Boolean

    fun h(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>)
}

/**
 * The weakly referenced part of an image memory cache (Coil's WeakMemoryCache): [h] keeps an image
 * of [size] bytes for as long as something else holds it, [e] drops it.
 */
interface h_2 {
    fun e(key: MemoryCache.Key): Boolean

    fun h(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int)
}
