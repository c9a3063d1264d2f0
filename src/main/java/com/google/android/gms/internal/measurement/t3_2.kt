package com.google.android.gms.internal.measurement

/** The flags of [s3_2], each answering its default value. */
class t3_2 : s3_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
