package com.google.android.gms.internal.measurement

/** Supplies the [F3_2] flag set through [b]. */
object D3_2 {
    @JvmField
    val b: FlagSupplier<F3_2> = FlagSupplier(F3_2())
}
