package app.result

import app.usecase.Result2

/** The value of a successful result; a failed one throws its exception. */
fun <T> Result2<T>.unwrapOrThrow(): T = when (this) {
    is app.usecase.Success -> value
    else -> throw exceptionOrNull() ?: IllegalStateException("No value")
}
