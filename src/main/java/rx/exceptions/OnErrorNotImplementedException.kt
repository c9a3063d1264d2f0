package rx.exceptions

/**
 * Thrown when a stream fails and its subscriber has no error handler; a missing error is reported
 * as a NullPointerException.
 */
class OnErrorNotImplementedException(cause: Throwable?) :
    RuntimeException(cause?.message, cause ?: NullPointerException())
