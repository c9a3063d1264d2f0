package app.background

import android.content.Context
import com.facebook.internal.Utility
import java.io.InputStream
import org.json.JSONObject

/**
 * Thread, stream and app-info helpers of the Facebook SDK code.
 */
object ThreadUtils {

    /** Whether the user has restricted data processing, in which case no report is sent. */
    @JvmStatic
    fun isRestricted(): Boolean = Utility.isDataProcessingRestricted

    /** The app's label. */
    @JvmStatic
    fun getAppName(context: Context): String = Utility.getAppName(context)

    /** Runs [runnable] off the UI thread. */
    @JvmStatic
    fun runOnNonUiThread(runnable: Runnable) {
        Utility.runOnNonUiThread(runnable)
    }

    /** The whole of [stream] as text; the stream is closed. */
    @JvmStatic
    fun readStream(stream: InputStream): String = Utility.readStreamToString(stream)

    /** The data processing options set for the SDK, sent along with its reports; null when none are. */
    @JvmStatic
    fun loadExtra(): JSONObject? = Utility.dataProcessingOptions
}
