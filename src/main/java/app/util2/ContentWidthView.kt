package app.util2

import android.view.View

/**
 * Sizes a view to its content: the layout listener of the view calls [applyWidth] after each
 * layout while the view is shown, so the width follows the content as it changes.
 */
fun interface ContentWidthView {
    /** Gives [view] the width its content needs. */
    fun applyWidth(view: View)
}
