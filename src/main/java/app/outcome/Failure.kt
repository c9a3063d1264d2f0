package app.outcome

/**
 * An operation that failed with [error].
 */
data class Failure(val error: Throwable)
