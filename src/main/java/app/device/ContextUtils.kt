package app.device

import android.content.Context
import android.content.pm.PackageManager

/** Device capability checks. */
object ContextUtils {
    /** True when the device can show web pages in the app. */
    @JvmStatic
    fun isWebViewAvailable(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
}
