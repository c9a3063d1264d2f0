package coroutine

/**
 * Suspending waits for loops that call them as plain functions.
 */
object CoroutineDelay {

    /** Suspends the caller for [millis] milliseconds without blocking its thread. */
    @JvmStatic
    suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }
}
