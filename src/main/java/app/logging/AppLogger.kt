package app.logging

import app.logging2.Logger3

/** Error logging through [Logger3]. */
object AppLogger {
    fun logError(tag: String, e: Throwable) = Logger3.error(tag, e.message ?: "Exception!", e)
}
