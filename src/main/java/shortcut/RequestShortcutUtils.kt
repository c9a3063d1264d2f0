package shortcut

import android.app.Activity
import ui.hideKeyboard

/**
 * Input setup of the full-screen pickers: a picker opened from a search field, or left while
 * typing, must not keep the soft keyboard of the screen before it on top of its content.
 */
object RequestShortcutUtils {

    /** Dismisses the soft keyboard shown for [activity]'s focused view, if any. */
    @JvmStatic
    fun setup(activity: Activity) {
        activity.hideKeyboard()
    }
}
