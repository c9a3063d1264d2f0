package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [N3_2] flag set; [b] is the shared holder. */
class M3_2 {
    @JvmField
    val a: FlagSupplier<N3_2> = FlagSupplier(O3_2())

    companion object {
        @JvmField
        val b = M3_2()
    }
}
