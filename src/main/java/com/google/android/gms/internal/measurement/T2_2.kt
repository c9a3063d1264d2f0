package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [U2_2] flag set; [b] is the shared holder. */
class T2_2 {
    @JvmField
    val a: FlagSupplier<U2_2> = FlagSupplier(V2_2())

    companion object {
        @JvmField
        val b = T2_2()
    }
}
