package app.common

import android.util.Log
import java.io.Closeable
import java.io.IOException

/** Input and output helpers. */
object IoUtils {
    /** Closes [closeable] when there is one; a failure to close is logged with [message]. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
