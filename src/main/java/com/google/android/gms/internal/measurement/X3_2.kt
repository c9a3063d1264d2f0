/*
 * Five boolean measurement flags, all answering false; V3_2 supplies an instance, while the flags
 * are static fields read off X3_2.
 */
package com.google.android.gms.internal.measurement

/** Measurement flags, each answering its default value. */
class X3_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
        @JvmField
        val b = MeasurementFlag(false)
        @JvmField
        val c = MeasurementFlag(false)
        @JvmField
        val f = MeasurementFlag(false)
        @JvmField
        val g = MeasurementFlag(false)
    }
}
