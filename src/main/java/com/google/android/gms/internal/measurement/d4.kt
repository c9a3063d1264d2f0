package com.google.android.gms.internal.measurement

/** The flags of [c4_2], each answering its default value. */
class d4 : c4_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
