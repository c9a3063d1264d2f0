package D5

import android.os.Looper
import com.facebook.internal.Validate

/*
 * Facebook SDK's internal checks under the names the app's code uses.
 */

object j_2 {
    /** Returns arg, failing with an error naming name when arg is null or empty. */
    @JvmStatic
    fun h(arg: String?, name: String): String = Validate.notNullOrEmpty(arg, name)
}

object ThreadUtils {
    /** Whether the calling thread is the main thread. */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
