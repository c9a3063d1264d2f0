package app.notification

/**
 * Put in a blocking queue of observed values when the source failed with [error].
 */
data class ErrorResult(val error: Throwable)
