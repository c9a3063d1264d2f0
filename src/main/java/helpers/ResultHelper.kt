package helpers

import app.usecase.ErrorState
import app.usecase.Result2

/**
 * Reads [Result2] values.
 */
object ResultHelper {

    /**
     * The exception of a failed [result], null for a success.
     */
    @JvmStatic
    fun exceptionOrNull(result: Result2<*>): Throwable? = (result as? ErrorState)?.exception
}
