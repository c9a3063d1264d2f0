package outcomeutils

import app.usecase.Result2
import app.usecase.Success

/**
 * The value of a success, or [default] for a failure.
 */
fun <T> Result2<T>.getOrDefault(default: T): T = if (this is Success) value else default
