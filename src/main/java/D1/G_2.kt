package D1

import android.view.View
import android.view.WindowInsets

/**
 * Kind-tagged helper of the D1 group, over [view]; kind 6 is the soft keyboard controller of a
 * view from Android 11 on, through the window insets controller. [c] is the view whose window
 * the keyboard belongs to (the callers set it to [view]).
 */
class G_2(@JvmField val view: View, val kind: Int) {

    @JvmField
    var c: View? = null

    /** Shows the keyboard for the view's window (Android 11 and above). */
    fun show() {
        val target = c ?: view
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            target.windowInsetsController?.show(WindowInsets.Type.ime())
        }
    }

    /** Hides the keyboard of the view's window (Android 11 and above). */
    fun hide() {
        val target = c ?: view
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            target.windowInsetsController?.hide(WindowInsets.Type.ime())
        }
    }
}
