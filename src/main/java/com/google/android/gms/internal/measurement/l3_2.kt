package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [m3_2] flag set; [b] is the shared holder. */
class l3_2 {
    @JvmField
    val a: FlagSupplier<m3_2> = FlagSupplier(n3_2())

    companion object {
        @JvmField
        val b = l3_2()
    }
}
