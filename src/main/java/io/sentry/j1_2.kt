package io.sentry

/** Sentry's scope callback under its renamed name: runs with the current [W_2] scope. */
fun interface j1_2 {
    fun k(scope: W_2)
}
