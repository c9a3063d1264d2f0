package com.google.android.gms.internal.measurement

/** The flags of [U2_2], each answering its default value. */
class V2_2 : U2_2 {
    companion object {
        @JvmField
        val c = MeasurementFlag(false)
    }
}
