package com.google.android.gms.internal.measurement

import app.core.LocalitySuggestionRepo

/** The evaluator of the measurement script interpreter: gives the value of an expression in a scope. */
fun interface t_2 {

    /** The value of [expression] in the scope [scope]. */
    fun a(scope: LocalitySuggestionRepo, expression: n_2): n_2
}
