package app.notification

/**
 * Markers put in a blocking queue of observed values: [COMPLETE] when the source completed,
 * [NULL_VALUE] in place of a null value, which the queue cannot hold.
 */
object Sentinels {
    @JvmField
    val COMPLETE = Any()

    @JvmField
    val NULL_VALUE = Any()
}
