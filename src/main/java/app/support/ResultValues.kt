package app.support

import app.usecase.Result2

/** The value of a successful result; a failed one throws its exception. */
val <T> Result2<T>.value: T
    get() = when (this) {
        is app.usecase.Success -> value
        else -> throw exceptionOrNull() ?: IllegalStateException("No value")
    }

/** The exception of a failed result, null for a successful one. */
fun Result2<*>.getFailureOrNull(): Throwable? = exceptionOrNull()
