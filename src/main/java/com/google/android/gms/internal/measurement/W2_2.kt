package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [X2_2] flag set; [b] is the shared holder. */
class W2_2 {
    @JvmField
    val a: FlagSupplier<X2_2> = FlagSupplier(Y2_2())

    companion object {
        @JvmField
        val b = W2_2()
    }
}
