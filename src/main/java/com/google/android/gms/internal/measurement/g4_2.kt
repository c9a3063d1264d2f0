package com.google.android.gms.internal.measurement

/** The flags of [f4_2], each answering its default value. */
class g4_2 : f4_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
