package com.google.android.gms.internal.measurement

/** The flags of [K3], each answering its default value. */
class L3_2 : K3 {
    companion object {
        @JvmField
        val a = MeasurementFlag(false)
    }
}
