package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [s3_2] flag set; [b] is the shared holder. */
class r3_2 {
    @JvmField
    val a: FlagSupplier<s3_2> = FlagSupplier(t3_2())

    companion object {
        @JvmField
        val b = r3_2()
    }
}
