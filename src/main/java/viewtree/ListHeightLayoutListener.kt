package viewtree

import android.view.View
import android.view.ViewTreeObserver
import it.mivenia.android.widget.ToolbarSearchView

/**
 * Waits for the next layout of the suggestions [card] of [searchView], then measures the height
 * the card takes when it wraps its whole list and animates the card to it. Runs once: it removes
 * itself from [observer] (or from the card's current observer, once that one is no longer alive).
 */
class ListHeightLayoutListener(
    private val observer: ViewTreeObserver,
    private val card: View,
    private val searchView: ToolbarSearchView,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(this)
        } else {
            card.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        // The width stays as laid out; the height is left free so the list can take all it needs.
        card.measure(
            View.MeasureSpec.makeMeasureSpec(card.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        searchView.collapsedHeight = card.measuredHeight
        searchView.animateToListHeight()
    }
}
