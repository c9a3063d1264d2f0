package com.google.android.gms.internal.measurement

/** Measurement flags, each answering its default value; supplied through [A3_2]. */
class C3 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
        @JvmField
        val b = MeasurementFlag(0L)
        @JvmField
        val c = MeasurementFlag(0.0)
        @JvmField
        val d = MeasurementFlag(0L)
    }
}
