package app.ui.views

import android.view.View
import androidx.core.view.ViewCompat

/** What a view hierarchy is told when a window insets animation over it ends. */
object PickerAlignment {

    /**
     * The animation over [view] has ended: the view hierarchy is asked to apply the window insets
     * again, so that every view settles on the final insets rather than the last animated frame.
     */
    @JvmStatic
    fun dispatchEnd(view: View) {
        ViewCompat.requestApplyInsets(view)
    }
}
