package com.google.android.gms.internal.measurement

/** The flags of [T3_2], each answering its default value. */
class U3 : T3_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
