package com.google.android.gms.internal.measurement

/** The flags of [d3_2], each answering its default value. */
class e3_2 : d3_2 {
    companion object {
        @JvmField
        val b = MeasurementFlag(false)
        @JvmField
        val c = MeasurementFlag(false)
    }
}
