package resultext

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success

/** The value of a success; a failure throws its exception. */
fun <T> Result2<T>.unwrap(): T = when (this) {
    is Success -> value
    is ErrorState -> throw exception
}
