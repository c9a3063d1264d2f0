package app.results

import app.usecase.Result2

/** The value of a successful result, null for a failed one. */
fun <T> Result2<T>.getOrNull(): T? = (this as? app.usecase.Success)?.value
