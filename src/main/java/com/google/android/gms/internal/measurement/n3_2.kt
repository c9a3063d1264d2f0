package com.google.android.gms.internal.measurement

/** The flags of [m3_2], each answering its default value. */
class n3_2 : m3_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
