package app.debug

import android.content.Context
import util.ContextUtils

/** What the debug settings may change in this build. */
object DebugTools {

    /**
     * Whether the web base URL stored in the debug settings ("webview_base_url") may replace the
     * configured one: only in builds marked debuggable.
     */
    @JvmStatic
    fun isUrlOverrideEnabled(context: Context): Boolean = ContextUtils.isDebuggable(context)
}
