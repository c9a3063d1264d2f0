package result

import app.usecase.Result2
import app.usecase.Success

/**
 * Base of the stateless action results, and the helpers that read a [Result2]. The actions built
 * on it are also [results.ResultHelper]s, so an ad event can be built from any of them.
 */
abstract class ResultHelper : results.ResultHelper() {

    companion object {

        /** The failure's exception, or null for a success. */
        @JvmStatic
        fun exceptionOrNull(result: Result2<*>): Throwable? = (result as? Result2.ErrorState)?.exception

        /** Same as [exceptionOrNull]: null means the result holds no problem. */
        @JvmStatic
        fun findProblem(result: Result2<*>): Throwable? = (result as? Result2.ErrorState)?.exception

        /** The success value, or null for a failure. */
        @JvmStatic
        fun <T> getOrNull(result: Result2<T>): T? = (result as? Success<T>)?.value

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
