package results

import app.usecase.Result2
import app.usecase.Success

/**
 * Base of the stateless ad actions, and the helpers that read a [Result2].
 */
abstract class ResultHelper {

    companion object {

        /** The failure's exception, or null for a success. */
        @JvmStatic
        fun errorOf(result: Result2<*>): Throwable? = (result as? Result2.ErrorState)?.exception

        /** The success value; a failure throws its exception. */
        @JvmStatic
        fun <T> getOrThrow(result: Result2<T>): T = unwrap(result)

        /** The success value; a failure throws its exception. */
        @JvmStatic
        fun <T> unwrap(result: Result2<T>): T {
            if (result is Result2.ErrorState) {
                throw result.exception
            }
            return (result as Success<T>).value
        }
    }
}
