package com.google.android.gms.internal.measurement

/** The flags of [R2_2], each answering its default value. */
class S2_2 : R2_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(0L)
    }
}
