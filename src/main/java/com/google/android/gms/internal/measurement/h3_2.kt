package com.google.android.gms.internal.measurement

/** The flags of [g3_2], each answering its default value. */
class h3_2 : g3_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
