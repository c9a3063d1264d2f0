package results

import app.usecase.Result2
import app.usecase.Success

/** The success value, or null for a failure. */
fun <T> Result2<T>.unwrap(): T? = (this as? Success<T>)?.value

/** The success value of [result], or null for a failure. */
@JvmName("unwrapResult")
fun <T> unwrap(result: Result2<T>): T? = result.unwrap()

/** The failure's exception, or null for a success. */
fun unwrapError(result: Result2<*>): Throwable? = (result as? Result2.ErrorState)?.exception

/** The success value; a failure throws its exception. */
fun <T> Result2<T>.expectValue(): T {
    if (this is Result2.ErrorState) {
        throw exception
    }
    return (this as Success<T>).value
}

/** The success value; a failure throws its exception. */
fun <T> Result2<T>.getOrThrow(): T = expectValue()

/** The success value of [result], or [defaultValue] for a failure. */
fun <T> getResultOrDefault(result: Result2<T>, defaultValue: T): T = (result as? Success<T>)?.value ?: defaultValue

/** Throws the exception of a failed [result]; a success passes. */
fun checkResult(result: Result2<*>) {
    if (result is Result2.ErrorState) {
        throw result.exception
    }
}
