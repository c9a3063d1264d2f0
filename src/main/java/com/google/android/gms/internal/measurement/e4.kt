package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [f4_2] flag set; [b] is the shared holder. */
class e4 {
    @JvmField
    val a: FlagSupplier<f4_2> = FlagSupplier(g4_2())

    companion object {
        @JvmField
        val b = e4()
    }
}
