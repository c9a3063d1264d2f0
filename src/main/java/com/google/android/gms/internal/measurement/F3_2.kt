package com.google.android.gms.internal.measurement

/** Measurement flags, each answering its default value. */
class F3_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
        @JvmField
        val b = MeasurementFlag(false)
        @JvmField
        val d = MeasurementFlag(false)
    }
}
