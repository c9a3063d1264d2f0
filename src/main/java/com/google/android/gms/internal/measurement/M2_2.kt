package com.google.android.gms.internal.measurement

/** The flags of [L2_2], each answering its default value. */
class M2_2 : L2_2 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
