package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [K3] flag set; [b] is the shared holder. */
class J3_2 {
    @JvmField
    val a: FlagSupplier<K3> = FlagSupplier(L3_2())

    companion object {
        @JvmField
        val b = J3_2()
    }
}
