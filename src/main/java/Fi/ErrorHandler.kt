package Fi

/** Told of the cause when the work it watches is cancelled or fails. */
typealias ErrorHandler = (Throwable) -> Unit
