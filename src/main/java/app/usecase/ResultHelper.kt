package app.usecase

import java.util.concurrent.CancellationException

/**
 * Builds and reads [Result2] values.
 */
object ResultHelper {

    /**
     * Runs [block], giving its value as a success or what it throws as an error; cancellation
     * is rethrown.
     */
    inline fun <T> runCatching(block: () -> T): Result2<T> =
        try {
            Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }

    /**
     * The value of [result] when it is a success, else [default].
     */
    @JvmStatic
    fun <T> getOrDefault(result: Result2<T>, default: T): T = if (result is Success) result.value else default
}
