package common

import android.util.Log

/**
 * Helpers shared by background executors.
 */
object CollectionUtils {

    /**
     * Logs [message] and [error] as an error under [tag].
     */
    @JvmStatic
    fun log(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
