package rx.exceptions

/**
 * Thrown when a stream fails and its subscriber has no error handler.
 */
class OnErrorNotImplementedException(cause: Throwable) : RuntimeException(cause.message, cause)
