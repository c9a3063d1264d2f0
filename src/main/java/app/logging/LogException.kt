package app.logging

import app.logging2.Logger3

/** Logs [e] in full under [tag]. */
fun logException(tag: String, e: Throwable) = Logger3.logException(tag, e)
