package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [c4_2] flag set; [b] is the shared holder. */
class b4_2 {
    @JvmField
    val a: FlagSupplier<c4_2> = FlagSupplier(d4())

    companion object {
        @JvmField
        val b = b4_2()
    }
}
