package app.layout

import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import search.results.SearchResultsFragment

/**
 * Waits for the results screen of [fragment] to be laid out ([root] gets a height), then stops
 * listening to [observer] and does the work chosen by [id]. Id 1: the results sheet rests at its
 * peek height, the height of its header ([sheetHeader]), collapsed.
 */
class HttpCacheHtml(
    private val observer: ViewTreeObserver,
    private val coordinatorLayout: CoordinatorLayout,
    private val fragment: SearchResultsFragment,
    private val root: View,
    private val sheetHeader: View,
    private val id: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Not laid out yet: the next layout is awaited.
        if (root.height <= 0) return
        // The observer handed over may have died since; the live one of the layout is used then.
        val liveObserver = if (observer.isAlive) observer else coordinatorLayout.viewTreeObserver
        liveObserver.removeOnGlobalLayoutListener(this)
        when (id) {
            1 -> {
                val behavior = fragment.bottomSheetBehavior ?: return
                if (sheetHeader.height > 0) {
                    behavior.setPeekHeight(sheetHeader.height)
                }
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                // The sheet rests collapsed without sliding there: the bottom bar and the map are
                // moved as for a collapsed sheet, as the map button does.
                fragment.applySlideOffset(fragment.getBinding().resultsSheet.sheetContainer, 0f)
            }
            else -> Unit
        }
    }
}
