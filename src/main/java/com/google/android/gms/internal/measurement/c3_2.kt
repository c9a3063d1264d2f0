package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [d3_2] flag set; [b] is the shared holder. */
class c3_2 {
    @JvmField
    val a: FlagSupplier<d3_2> = FlagSupplier(e3_2())

    companion object {
        @JvmField
        val b = c3_2()
    }
}
