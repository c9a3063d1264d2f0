package ad.detail

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a single-column list: horizontal on both sides of every item and vertical above and
 * below it.
 */
class AdSpacingDecoration(
    private val horizontal: Int,
    private val vertical: Int,
) : RecyclerView.ItemDecoration() {

    /** Spacing for the cards of a carousel: 8dp on each side of a card and none above or below it. */
    constructor(context: Context) : this((8 * context.resources.displayMetrics.density).toInt(), 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
