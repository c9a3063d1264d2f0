package util

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success

/**
 * Reads the value of a [Result2].
 */
object ResultHelper {

    /** The success value, or null for a failure. */
    @JvmStatic
    fun <T> getOrNull(result: Result2<T>): T? = (result as? Success<T>)?.value

    /** The success value, or [defaultValue] for a failure. */
    @JvmStatic
    fun <T> valueOrDefault(result: Result2<T>, defaultValue: T): T = (result as? Success<T>)?.value ?: defaultValue

    /** Same as [getOrNull]. */
    @JvmStatic
    fun <T> valueOrNull(result: Result2<T>): T? = getOrNull(result)

    /**
     * The success value of a result whose type the caller does not know statically (a fetch
     * typed [Any]): the value of a [Success], null for a failure of any kind.
     */
    @JvmStatic
    fun valueOrNull(result: Any?): Any? = (result as? Success<*>)?.value

    /** The success value; a failure throws its exception. */
    @JvmStatic
    fun <T> getOrThrow(result: Result2<T>): T = when (result) {
        is Success -> result.value
        is ErrorState -> throw result.exception
    }
}
