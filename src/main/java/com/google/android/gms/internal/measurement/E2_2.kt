package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [F2_2] flag set; [b] is the shared holder. */
class E2_2 {
    @JvmField
    val a: FlagSupplier<F2_2> = FlagSupplier(G2_2())

    companion object {
        @JvmField
        val b = E2_2()
    }
}
