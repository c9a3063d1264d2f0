package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [R2_2] flag set; [b] is the shared holder. */
class Q2_2 {
    @JvmField
    val a: FlagSupplier<R2_2> = FlagSupplier(S2_2())

    companion object {
        @JvmField
        val b = Q2_2()
    }
}
