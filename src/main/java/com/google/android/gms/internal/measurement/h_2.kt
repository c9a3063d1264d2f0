package com.google.android.gms.internal.measurement

import app.core.LocalitySuggestionRepo

/** A function value of the measurement script interpreter, called by its [name]. */
abstract class h_2(val name: String) : n_2 {

    /** Calls the function in the scope [scope] with the arguments [args]. */
    abstract fun e(scope: LocalitySuggestionRepo, args: List<n_2>): n_2

    override fun zzi(): String = "function $name() { [native code] }"
}

/** Checks that the built-in [name] got exactly [count] arguments; otherwise IllegalArgumentException. */
fun s1_2.H(count: Int, name: String, args: List<*>) {
    if (args.size != count) {
        throw IllegalArgumentException("$name operation requires $count parameters found ${args.size}")
    }
}
