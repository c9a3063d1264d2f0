package com.google.android.gms.internal.measurement

/** Holds the supplier [a] of the [T3_2] flag set; [b] is the shared holder. */
class S3_2 {
    @JvmField
    val a: FlagSupplier<T3_2> = FlagSupplier(U3())

    companion object {
        @JvmField
        val b = S3_2()
    }
}
