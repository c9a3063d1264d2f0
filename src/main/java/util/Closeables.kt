package util

import java.io.Closeable
import java.io.IOException

/**
 * Closing helpers.
 */
object Closeables {

    /** Closes [closeable]; a failure to close is ignored. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: IOException) {
        }
    }
}
