package profile

import android.content.Context
import android.content.Intent

/**
 * Opens the app again from its start screen, on a fresh task: after the user's country or
 * profile changed, every screen is rebuilt for it.
 */
object ProfileNavigator {
    @JvmStatic
    fun open(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
