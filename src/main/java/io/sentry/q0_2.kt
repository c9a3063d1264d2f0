package io.sentry

/** Reads the next primitive value of a JSON document; null for a JSON null. */
fun interface q0_2 {
    fun c(): Any?
}
