package com.google.android.gms.internal.measurement

/** Supplies the [C3] flag set through [b]. */
object A3_2 {
    @JvmField
    val b: FlagSupplier<C3> = FlagSupplier(C3())
}
