package app.helpers

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import it.mivenia.android.R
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
            1 -> R.attr.colorSnackbarBackground to R.attr.colorContentHighlight
            2 -> R.attr.colorSnackbarErrorBackground to R.attr.colorContentError
            else -> R.attr.colorSnackbarDefaultBackground to R.attr.colorSnackbarAction
        }
        view.setBackgroundColor(ContextUtils.resolveAttribute(context, backgroundAttr))
        val content = (snackbar.view as? ViewGroup)?.getChildAt(0) as? SnackbarContentLayout
        content?.actionView?.setTextColor(ContextUtils.resolveAttribute(context, actionAttr))
    }
}
