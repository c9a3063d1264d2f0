package result

import app.usecase.Result2
import app.usecase.Success

/** The success value, or null for a failure. */
val <T> Result2<T>.valueOrNull: T?
    get() = (this as? Success<T>)?.value
