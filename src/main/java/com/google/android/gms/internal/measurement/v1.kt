package com.google.android.gms.internal.measurement

/**
 * The flag values of one configuration content provider, read once and kept until the provider
 * reports a change: [e] guards the cached values [f]; [c] runs on every change, so the flags read
 * from the cache are read again, and [g] holds the listeners of changes.
 */
class v1(@JvmField val c: Runnable) {

    /** The lock of the cached values. */
    @JvmField
    val e = Any()

    /** The cached flag values by name; null until read, and again after a change. */
    @JvmField
    @Volatile
    var f: Map<String, String>? = null

    /** The listeners told when the provider's values change. */
    @JvmField
    val g: MutableList<Any?> = ArrayList()
}
