package compat

import actionmode.Mode
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.core.view.ViewPropertyAnimatorCompat

/**
 * The support action mode state of one window: the decor it lays out under [subDecor], the
 * [actionModeView] the mode is shown in (as a popup when [actionModePopup] is set), the running
 * [fadeAnim] of that view, and [appCompatCallback], told when a mode starts and finishes.
 */
class CompatDelegate(
    @JvmField val window: Window,
    @JvmField val appCompatCallback: Any?,
    @JvmField val subDecor: ViewGroup,
    @JvmField val actionModeView: View?
) {

    /** The popup the mode view is shown in, or null when it sits in the decor. */
    @JvmField
    var actionModePopup: PopupWindow? = null

    /** The fade of [actionModeView] now running, or null. */
    @JvmField
    var fadeAnim: ViewPropertyAnimatorCompat? = null

    /** The action mode now shown, or null. */
    @JvmField
    var actionMode: Mode? = null

    /** Whether back presses go to the action mode (to finish it) rather than to the activity. */
    @JvmField
    var backCallbackEnabled = false

    /** Shows [actionModePopup] across the top of the window; posted so it runs after layout. */
    @JvmField
    val showActionModePopup = Runnable {
        val popup = actionModePopup
        if (popup != null && actionModeView != null) {
            popup.showAtLocation(actionModeView, Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        }
    }

    /** Back presses finish the action mode while one is shown, and reach the activity after. */
    fun updateBackCallbackState() {
        backCallbackEnabled = actionMode != null
    }
}
