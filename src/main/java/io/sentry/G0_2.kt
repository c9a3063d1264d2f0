package io.sentry

/**
 * The logger that drops every message.
 */
object G0_2 {

    @JvmField
    val a: ILogger = NoOpLogger.getInstance()
}
