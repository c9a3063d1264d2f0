package retry

/**
 * How many times a failed request is tried again: up to [maxAttempts] attempts in all, each one
 * waiting twice as long as the one before.
 */
class RetryPolicy(val maxAttempts: Int) {
    /** Whether a request that failed [attempt] times (counting from 1) is tried again. */
    fun shouldRetry(attempt: Int): Boolean = attempt < maxAttempts

    /** The wait before the try after [attempt] failures, in milliseconds: 500, 1000, 2000, ... */
    fun delayMillis(attempt: Int): Long = 500L shl (attempt - 1).coerceIn(0, 10)
}
