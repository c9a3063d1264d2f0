package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [L2_2] flag set; [b] is the shared holder. */
class K2_2 {
    @JvmField
    val a: FlagSupplier<L2_2> = FlagSupplier(M2_2())

    companion object {
        @JvmField
        val b = K2_2()
    }
}
