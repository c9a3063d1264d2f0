package com.google.android.gms.internal.measurement

/** The flags of [N3_2], each answering its default value. */
class O3_2 : N3_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
