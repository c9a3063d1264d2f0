package app.instrument

import android.util.Log

/**
 * Logs the throwables that the crash shield caught.
 */
object AppConfigHolder {

    private const val TAG = "CrashShield"

    @JvmStatic
    fun logThrowable(cause: Throwable?) {
        if (cause == null) return
        Log.w(TAG, "Caught by the crash shield", cause)
    }
}
