package measurement

/** The flags of the measurement service that the trigger URI registration reads, with their defaults. */
object MeasurementFlags {

    /** One flag: its name and its value when nothing overrides it. */
    class Flag<T>(val name: String, private val defaultValue: T) {

        /** [overrideValue] when given, else the default. */
        fun get(overrideValue: T?): T = overrideValue ?: defaultValue
    }

    /** Whether failed registrations are told apart (retry, back off or drop) rather than all retried. */
    @JvmField
    val TRIGGER_ERROR_HANDLING = Flag("measurement.trigger_uri.error_handling", true)

    /** The longest retry delay of a trigger URI registration, in seconds, before it waits for later. */
    @JvmField
    val MAX_TRIGGER_RETRY_DELAY = Flag("measurement.trigger_uri.max_retry_delay_seconds", 64)
}
