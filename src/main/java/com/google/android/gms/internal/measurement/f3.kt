package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [g3_2] flag set; [b] is the shared holder. */
class f3 {
    @JvmField
    val a: FlagSupplier<g3_2> = FlagSupplier(h3_2())

    companion object {
        @JvmField
        val b = f3()
    }
}
