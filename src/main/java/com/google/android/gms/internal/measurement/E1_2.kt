package com.google.android.gms.internal.measurement

/**
 * A flag of the measurement library's configuration, made by a flag factory ([a]): its [name],
 * the [defaultValue] it answers, and the [kind] of value (0 long, 1 boolean, 2 double, 3 string).
 * The values the remote configuration service would serve are out of reach here, so each flag
 * answers its compiled-in default through [b], as [MeasurementFlag] does.
 */
class E1_2(
    @JvmField val a: Any,
    @JvmField val name: String?,
    @JvmField val defaultValue: Any?,
    @JvmField val kind: Int,
) {
    /** The flag's current value. */
    fun b(): Any? = defaultValue

    companion object {
        /** The lock the flags' shared state is read under. */
        @JvmField
        val g = Any()
    }
}
