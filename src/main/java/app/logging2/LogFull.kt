package app.logging2

/** Logs [message] in full through [Logger3]. */
fun logFull(tag: String, message: String) = Logger3.logFull(tag, message)
