package diagnostics

/**
 * Logging entry points used by data-layer code; everything goes through [logging.Logger].
 */
object Logger {
    /** Logs [message] at error level with [e] and the extra context lines in [details]. */
    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?, details: List<*>?) =
        logging.Logger.errorWithList(tag, message, e, details)

    /** Logs [e] under [tag], with [message] as the error text. */
    @JvmStatic
    fun exception(tag: String, message: String, e: Throwable?) =
        logging.Logger.error(tag, message, e)
}
