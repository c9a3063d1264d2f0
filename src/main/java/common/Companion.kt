package common

/**
 * A source that can recover after a failed step; the photo section hands its error handling to it.
 */
interface Companion {

    /** Recovers from the last error, for example by reloading what failed. */
    suspend fun handleError()
}
