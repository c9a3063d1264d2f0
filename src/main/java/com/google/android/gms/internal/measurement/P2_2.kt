/*
 * Holds measurement flags as companion fields, each a MeasurementFlag built with a fixed default
 * that b() returns unchanged. N2_2 supplies an instance of P2_2, yet that instance has no members,
 * so readers reach the flags through the class itself.
 */
package com.google.android.gms.internal.measurement

/** Measurement flags, each answering its default value. */
class P2_2 {
    companion object {
        /**
         * Long flags such as this one answer 0L; since b() returns Any?, callers cast the result
         * to Long.
         */
        @JvmField
        val a = MeasurementFlag(0L)
        @JvmField
        val c = MeasurementFlag(false)
        @JvmField
        val h = MeasurementFlag(0L)
        @JvmField
        val i = MeasurementFlag(0L)
        /**
         * The six string flags (j, K, V, X, Y, r0) are typed String?, so a caller handles b()'s
         * result as a nullable string.
         */
        @JvmField
        val j = MeasurementFlag<String?>("")
        @JvmField
        val m = MeasurementFlag(0L)
        @JvmField
        val n = MeasurementFlag(0L)
        @JvmField
        val o = MeasurementFlag(0L)
        @JvmField
        val p = MeasurementFlag(0L)
        @JvmField
        val u = MeasurementFlag(0L)
        @JvmField
        val w = MeasurementFlag(0L)
        @JvmField
        val x = MeasurementFlag(0L)
        @JvmField
        val y = MeasurementFlag(0L)
        @JvmField
        val z = MeasurementFlag(0L)
        /**
         * Only c and this flag are boolean; both answer false.
         */
        @JvmField
        val A = MeasurementFlag(false)
        @JvmField
        val E = MeasurementFlag(0L)
        @JvmField
        val F = MeasurementFlag(0L)
        @JvmField
        val H = MeasurementFlag(0L)
        @JvmField
        val I = MeasurementFlag(0L)
        @JvmField
        val K = MeasurementFlag<String?>("")
        @JvmField
        val N = MeasurementFlag(0L)
        @JvmField
        val P = MeasurementFlag(0L)
        @JvmField
        val Q = MeasurementFlag(0L)
        @JvmField
        val R = MeasurementFlag(0L)
        @JvmField
        val V = MeasurementFlag<String?>("")
        @JvmField
        val W = MeasurementFlag(0L)
        @JvmField
        val X = MeasurementFlag<String?>("")
        @JvmField
        val Y = MeasurementFlag<String?>("")
        @JvmField
        val a0 = MeasurementFlag(0L)
        @JvmField
        val b0 = MeasurementFlag(0L)
        @JvmField
        val c0 = MeasurementFlag(0L)
        @JvmField
        val d0 = MeasurementFlag(0L)
        @JvmField
        val e0 = MeasurementFlag(0L)
        @JvmField
        val f0 = MeasurementFlag(0L)
        @JvmField
        val g0 = MeasurementFlag(0L)
        @JvmField
        val h0 = MeasurementFlag(0L)
        @JvmField
        val j0 = MeasurementFlag(0L)
        @JvmField
        val k0 = MeasurementFlag(0L)
        @JvmField
        val n0 = MeasurementFlag(0L)
        @JvmField
        val p0 = MeasurementFlag(0L)
        @JvmField
        val q0 = MeasurementFlag(0L)
        @JvmField
        val r0 = MeasurementFlag<String?>("")
    }
}
