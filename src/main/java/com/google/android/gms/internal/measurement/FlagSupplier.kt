package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** Supplies one flag set, [a], created once. */
class FlagSupplier<T>(@JvmField val a: T) : Supplier<T> {
    override fun get(): T = a
}
