package controls

import android.view.View

/**
 * Told when the user hides the keyboard while typing in [view].
 */
fun interface OnKeyboardDismissedListener {
    fun onHideKeyboard(view: View)
}
