package io.sentry.util

/** Sentry's lazy evaluator under its renamed name: gives the value the first time it is read. */
fun interface d_2 {
    fun h(): Any?
}
