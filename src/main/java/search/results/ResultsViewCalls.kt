package search.results

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdSearchFilterBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/*
 * The view calls of the results screen's collectors, under the names the collectors give them.
 */

/** Scrolls the list to [position]; same as [RecyclerView.scrollToPosition]. */
internal fun RecyclerView.l0(position: Int) {
    scrollToPosition(position)
}

/** Moves the sheet to [state] (3 expanded, 4 collapsed); same as setting [BottomSheetBehavior.state]. */
internal fun BottomSheetBehavior<*>.N(state: Int) {
    this.state = state
}

/** Whether the sheet can be hidden by swiping it down; same as setting [BottomSheetBehavior.isHideable]. */
internal fun BottomSheetBehavior<*>.J(hideable: Boolean) {
    isHideable = hideable
}

/** The list of the ads of an ads list view's binding; same as [AdSearchFilterBinding.adsView]. */
internal val AdSearchFilterBinding.recyclerView: RecyclerView
    get() = adsView

/** The list of the ads of an ads list view; same as [AdListView.adsView]. */
internal fun it.mivenia.android.ad.collection.presentation.AdListView.getAdsView(): RecyclerView = adsView

/** The scroll container of an ads list view's empty view; same as [AdSearchFilterBinding.emptyViewContainer]. */
internal val AdSearchFilterBinding.scrollView: androidx.core.widget.NestedScrollView
    get() = emptyViewContainer
