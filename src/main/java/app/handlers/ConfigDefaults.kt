package app.handlers

/** The flags of the measurement service's uploads, with their defaults. */
object ConfigDefaults {

    /** Whether events are uploaded to the server-side tag manager in batches. */
    @JvmField
    val SGTM_BATCH_UPLOAD = ConfigFlag("measurement.sgtm.batch_upload", false)

    /** The least delay of a batch upload to the server-side tag manager, in milliseconds. */
    @JvmField
    val SGTM_UPLOAD_LATENCY = ConfigFlag("measurement.sgtm.upload_min_latency_millis", 5000L)

    /** How old a stored trigger URI may get before it is deleted, in milliseconds; 0 keeps them all. */
    @JvmField
    val TRIGGER_URI_MAX_AGE = ConfigFlag("measurement.trigger_uri.max_age_millis", 86_400_000L)

    /** The delay of an upload when nothing asks for another, in milliseconds. */
    @JvmField
    val DEFAULT_UPLOAD_LATENCY = ConfigFlag("measurement.upload.default_latency_millis", 60_000L)
}
