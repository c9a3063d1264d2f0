package app.usecase

import java.util.concurrent.CancellationException

/**
 * Outcome of a repository or use case call: either [Success] with its value or [ErrorState] with
 * the failure.
 */
sealed interface Result2<out T> {

    /**
     * True when this is a failure.
     */
    val isError: Boolean
        get() = this is ErrorState

    /**
     * The value of a success, null for a failure.
     */
    fun getOrNull(): T? = (this as? app.usecase.Success)?.value

    /**
     * The exception of a failure, null for a success.
     */
    fun exceptionOrNull(): Throwable? = (this as? app.usecase.ErrorState)?.exception

    /** A success holding [transform] of its value; a failure is passed on unchanged. */
    fun <R> map(transform: (T) -> R): Result2<R> = when (this) {
        is Success -> app.usecase.Success(transform(data))
        is Error -> this
    }

    /**
     * A success as seen through Result2; [app.usecase.Success] is its only kind.
     */
    sealed interface Success<out T> : Result2<T> {
        val data: T

        companion object {
            operator fun <T> invoke(data: T): app.usecase.Success<T> = app.usecase.Success(data)
        }
    }

    /**
     * A failure as seen through Result2; [app.usecase.ErrorState] is its only kind.
     */
    sealed interface Error : Result2<Nothing> {
        val exception: Throwable

        /**
         * Same as [exception].
         */
        val error: Throwable
            get() = exception

        /**
         * Same as [exception].
         */
        val throwable: Throwable
            get() = exception
    }

    /**
     * Failure created through Result2.ErrorState(exception).
     */
    sealed interface ErrorState : Error {
        companion object {
            operator fun invoke(exception: Throwable): app.usecase.ErrorState = app.usecase.ErrorState(exception)
        }
    }

    companion object {
        fun <T> success(value: T): Result2<T> = Success(value)

        /**
         * Runs [block], giving its value as a success or what it throws as an error; cancellation
         * is rethrown.
         */
        suspend fun <T> catching(block: suspend () -> T): Result2<T> =
            try {
                Success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorState(e)
            }
    }
}

/**
 * The value of a success; a failure throws its exception.
 */
fun <T> Result2<T>.getOrThrow(): T = when (this) {
    is Success -> value
    is ErrorState -> throw exception
}

fun Result2<*>.exceptionOrNull(): Throwable? = (this as? ErrorState)?.exception

/**
 * Same as [exceptionOrNull].
 */
fun Result2<*>.throwableOrNull(): Throwable? = (this as? ErrorState)?.exception

fun <T> Result2<T>.dataOrNull(): T? = (this as? Success)?.value

/**
 * Runs [action] with the exception when this is a failure; returns this result.
 */
inline fun <T> Result2<T>.onError(action: (Throwable) -> Unit): Result2<T> {
    if (this is ErrorState) action(exception)
    return this
}

/**
 * Runs [action] with the value when this is a success; returns this result.
 */
inline fun <T> Result2<T>.onSuccess(action: (T) -> Unit): Result2<T> {
    if (this is Success) action(value)
    return this
}
