package app.ui.controls

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Decorazione che aggiunge spazio attorno agli elementi di una lista.
 * @param spacing Lo spazio totale in pixel.
 * @param spacingOffset Offset sottratto dallo spazio e usato come margine destro negativo degli elementi non finali.
 */
class SpacingItemDecoration(spacing: Int, private val spacingOffset: Int) : RecyclerView.ItemDecoration() {

    /**
     * Each item's left and bottom spacing; e.g. spacing 16 and offset 4 give 12.
     */
    private val itemSpacing = spacing - spacingOffset

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val isLastItem = position == itemCount - 1

        outRect.left = itemSpacing
        // Non-last items get a negative right inset so neighbours overlap by the offset; the last
        // keeps full spacing. A removed view has position -1 and is treated as non-last, except in
        // an empty list.
        outRect.right = if (isLastItem) itemSpacing else -spacingOffset
        outRect.bottom = itemSpacing
    }
}
