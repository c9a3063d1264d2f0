package app.helpers

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import theme.ContextUtils

/**
 * Holds a [snackbar] with its [view] and styles them: the action button and the colours of the
 * given snack bar type.
 */
class SnackbarView(val snackbar: Snackbar, val view: View) {

    /** Shows the text [textId] as the action button; tapping it runs [listener]. */
    fun setSnackbarAction(textId: Int, listener: View.OnClickListener?): SnackbarView = apply {
        snackbar.setAction(textId, listener)
    }

    /**
     * Colours the background and the action text by [type]: 1 and 2 are the two accented styles,
     * any other value the default one.
     */
    fun applySnackbarStyle(type: Int) {
        val context = view.context
        val (backgroundAttr, actionAttr) = when (type) {
            1 -> 2130968988 to 2130968963
            2 -> 2130968972 to 2130968961
            else -> 2130968974 to 2130968962
        }
        view.setBackgroundColor(ContextUtils.resolveAttribute(context, backgroundAttr))
        val content = (snackbar.view as? ViewGroup)?.getChildAt(0) as? SnackbarContentLayout
        content?.actionView?.setTextColor(ContextUtils.resolveAttribute(context, actionAttr))
    }
}
