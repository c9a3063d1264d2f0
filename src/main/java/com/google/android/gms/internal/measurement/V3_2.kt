package com.google.android.gms.internal.measurement

/** Supplies the [X3_2] flag set through [b]. */
object V3_2 {
    @JvmField
    val b: FlagSupplier<X3_2> = FlagSupplier(X3_2())
}
