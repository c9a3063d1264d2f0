package o3

import android.graphics.Bitmap

/*
 * Coil's memory cache under the names the app's image code uses.
 */

/** The key of an image in Coil's memory cache, written `b_2(url)`. */
typealias b_2 = coil.memory.MemoryCache.Key

/** An image held by Coil's memory cache, with its extras. */
typealias c_2 = coil.memory.MemoryCache.Value

/**
 * The strongly referenced part of an image memory cache (Coil's StrongMemoryCache): [h] stores an
 * image, [c] reads it, [e] drops it, [d] gives the keys held, [b] empties the cache and [a] trims it
 * for a memory [level][android.content.ComponentCallbacks2] of the system.
 */
interface g_2 {
    fun a(level: Int)

    fun b()

    fun c(key: b_2): c_2?

    fun d(): Set<b_2>

    fun e(key: b_2): Boolean

    fun h(key: b_2, bitmap: Bitmap, extras: Map<*, *>)
}

/**
 * The weakly referenced part of an image memory cache (Coil's WeakMemoryCache): [h] keeps an image
 * of [size] bytes for as long as something else holds it, [e] drops it.
 */
interface h_2 {
    fun e(key: b_2): Boolean

    fun h(key: b_2, bitmap: Bitmap, extras: Map<*, *>, size: Int)
}
