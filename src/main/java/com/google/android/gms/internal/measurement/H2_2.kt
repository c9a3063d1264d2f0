package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [I2_2] flag set; [b] is the shared holder. */
class H2_2 {
    @JvmField
    val a: FlagSupplier<I2_2> = FlagSupplier(J2_2())

    companion object {
        @JvmField
        val b = H2_2()
    }
}
