package logging

/**
 * Debug log through [Logger]; [args] fill the message's format placeholders.
 */
fun logD(tag: String, message: String, vararg args: Any?) = Logger.debug(tag, message, *args)

/**
 * Error log through [Logger].
 */
fun logE(tag: String, e: Throwable?) = Logger.error(tag, e)

/**
 * Error log through [Logger], with the message.
 */
fun logE(tag: String, message: String, e: Throwable? = null, vararg args: Any?) = Logger.error(tag, message, e, *args)

/**
 * Logs the exception in full through [Logger].
 */
fun logException(tag: String, e: Throwable) = Logger.logException(tag, e)
