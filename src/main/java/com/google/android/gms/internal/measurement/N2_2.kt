package com.google.android.gms.internal.measurement

/** Supplies the [P2_2] flag set through [b]. */
object N2_2 {
    @JvmField
    val b: FlagSupplier<P2_2> = FlagSupplier(P2_2())
}
