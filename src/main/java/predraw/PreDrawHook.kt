package predraw

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen
import app.galsatro.AppMapAdapter

/**
 * Holds back the first frames of [view] while the splash condition in [holder]'s secondary slot
 * says the splash stays; once it lets go, the hook removes itself and drawing goes on.
 */
class PreDrawHook(
    private val holder: AppMapAdapter,
    private val view: View,
    private val kind: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val condition = holder.secondary as SplashScreen.KeepOnScreenCondition?
        if (condition != null && condition.shouldKeepOnScreen()) {
            return false
        }
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
