package app.widget2

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout

/**
 * Grid whose cells flow into rows of [getColumnCount] cells; [childHeight] is the height of one
 * row, so that views next to the grid can be sized to match a row.
 */
class FlowGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridLayout(context, attrs) {

    /** Height of the tallest cell of the first row; 0 while the grid is empty or not laid out. */
    val childHeight: Int
        get() {
            var height = 0
            val firstRow = minOf(childCount, maxOf(1, columnCount))
            for (i in 0 until firstRow) {
                height = maxOf(height, getChildAt(i).height)
            }
            return height
        }
}
