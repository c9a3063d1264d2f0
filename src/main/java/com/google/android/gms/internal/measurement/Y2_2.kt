package com.google.android.gms.internal.measurement

/** The flags of [X2_2], each answering its default value. */
class Y2_2 : X2_2 {
    companion object {
        @JvmField
        val b = MeasurementFlag(false)
    }
}
