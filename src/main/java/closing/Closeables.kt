package closing

import android.util.Log
import java.io.Closeable
import java.io.IOException

/** Closing of streams and other resources where a failure to close must not propagate. */
object Closeables {

    /** Closes [closeable] if there is one; a failure to close is logged under [message]. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
