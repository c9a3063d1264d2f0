package app.handlers

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Context helpers of the messaging screens: opening links and telling whether a call can be
 * placed.
 */
object ContextUtils {

    /** Opens the URL in a browser; nothing happens when no app can open it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) = utils.ContextUtils.openUrl(context, url)

    /** True when the device has a SIM card ready to place calls. */
    @JvmStatic
    fun isSimReady(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephonyManager?.simState == TelephonyManager.SIM_STATE_READY
    }
}
