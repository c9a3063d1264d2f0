package com.google.android.gms.internal.measurement

/** The flags of [F2_2], each answering its default value. */
class G2_2 : F2_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
