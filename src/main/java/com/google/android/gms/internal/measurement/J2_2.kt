package com.google.android.gms.internal.measurement

/** The flags of [I2_2], each answering its default value. */
class J2_2 : I2_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
        @JvmField
        val b = MeasurementFlag(false)
    }
}
