package app.logging2

/**
 * Logger handed to network components; the companion's calls go through [Logger3], so they reach
 * every registered sink.
 */
interface Logger {
    companion object {
        @JvmStatic
        fun debug(tag: String, message: String, vararg args: Any?) = Logger3.debug(tag, message, *args)

        @JvmStatic
        fun info(tag: String, message: String?, vararg args: Any?) = Logger3.info(tag, message, *args)

        @JvmStatic
        fun error(tag: String, message: String, e: Throwable?, vararg args: Any?) = Logger3.error(tag, message, e, *args)

        @JvmStatic
        fun exception(tag: String, e: Throwable) = Logger3.exception(tag, e)

        /** Logs the message in full, without an exception. */
        @JvmStatic
        fun log(tag: String, message: String, vararg args: Any?) = Logger3.logFull(tag, message, null, null, *args)
    }
}
