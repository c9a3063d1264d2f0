package app.ui.views

/**
 * The measure specs a view is measured with before it is drawn into a bitmap, as built by
 * View.MeasureSpec.makeMeasureSpec.
 */
data class AttrColor(val widthSpec: Int, val heightSpec: Int)
