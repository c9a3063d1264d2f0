package com.google.android.gms.internal.measurement

/**
 * A configuration flag of the measurement library. The values the remote configuration service
 * would serve are out of reach here, so each flag answers its compiled-in default through [b].
 */
class MeasurementFlag<T>(private val defaultValue: T) {
    /** The flag's current value. */
    fun b(): Any? = defaultValue
}
