package internalutil

import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Small helpers shared by the network and startup code.
 */
object InternalUtil {
    /**
     * Converts a timeout in seconds to the milliseconds the HTTP client takes; it must fit an int
     * and a positive value must not round down to 0.
     */
    fun timeoutMillis(seconds: Long): Int {
        require(seconds >= 0) { "timeout < 0" }
        val millis = TimeUnit.SECONDS.toMillis(seconds)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || seconds <= 0) { "timeout too small." }
        return millis.toInt()
    }

    /**
     * A copy of the list that cannot be changed.
     */
    fun <T> toImmutableList(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))
}
