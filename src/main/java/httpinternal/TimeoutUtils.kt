package httpinternal

import java.util.concurrent.TimeUnit

/** Turns a client timeout given in seconds into the milliseconds an HTTP client keeps. */
object TimeoutUtils {

    /**
     * The timeout of [seconds] in milliseconds, checked as OkHttp checks it: it may not be
     * negative, may not exceed Int.MAX_VALUE milliseconds, and a positive value may not round to 0.
     */
    @JvmStatic
    fun timeoutMillis(seconds: Long): Int {
        require(seconds >= 0L) { "timeout < 0" }
        val millis = TimeUnit.SECONDS.toMillis(seconds)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || seconds <= 0L) { "timeout too small." }
        return millis.toInt()
    }
}
