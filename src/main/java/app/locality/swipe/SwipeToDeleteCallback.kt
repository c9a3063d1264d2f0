/*
 * Lets the user swipe rows of the locality search list toward the start edge, and deletes a recent
 * search when a row is swiped away. getMovementFlags allows no dragging and only the configured
 * swipe flags while swipeEnabled is true. onChildDraw paints the background and an optional label
 * from the SwipeDrawState behind the row before the default drawing moves it. onSwiped finds the
 * swiped suggestion in the adapter's current list and, when a swipe listener is set, starts a
 * RecentSearchesDeleter coroutine in the view model's scope.
 */
package app.locality.swipe

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.animation2.SwipeDrawState
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.presentation.LocalitySearchesView
import launcher.CoroutineLauncher
import locality.ContactAgencyFragment
import app.locality.flow.LocalitySearchFragment
import app.locality.flow.RecentSearchesDeleter
import app.locality.flow.SearchModeFragmentFactory
import app.locality.flow.SearchResultListener
import app.locality.search.LocalityItem

internal class SwipeToDeleteCallback(
    val localitySearchesView: LocalitySearchesView,
    val swipeDrawData: SwipeDrawState
) : ItemTouchHelper.Callback() {
    /**
     * When false, getMovementFlags reports no swipe directions, so no row can be swiped until it
     * is set back to true.
     */
    var swipeEnabled = true

    // 16 = ItemTouchHelper.START
    var swipeFlags = 16

    // Number of recent searches in the list, set by the view after each adapter refresh.
    var recentSearchSize = 0

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(0, if (swipeEnabled) swipeFlags else 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Drag flags are always 0, and returning false also rejects any move, so rows can never be
        // reordered.
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val view: View = viewHolder.itemView
        // The background must be a ColorDrawable; any other drawable makes this cast throw
        // ClassCastException during drawing.
        val colorDrawable: ColorDrawable = swipeDrawData.background as ColorDrawable
        // The rectangle runs from the row's right edge back by the swipe distance; a leftward
        // swipe gives a negative dX, so with right 1080 and dX -200 it covers x 880 to 1080.
        colorDrawable.setBounds(view.getRight() + dX.toInt(), view.getTop(), view.getRight(), view.getBottom())
        colorDrawable.draw(c)
        val label: String? = swipeDrawData.label as String?
        if (label != null) {
            // Vertical middle of the row, for example top 100 and bottom 300 give 200.
            val centerY: Int = (view.getBottom() - view.getTop()) / 2 + view.getTop()
            val bounds: Rect = swipeDrawData.bounds as Rect
            // Offsetting by the label's measured bounds places it near the right edge and centres
            // it vertically on the row's middle.
            c.drawText(
                label,
                view.getRight() - bounds.right - bounds.exactCenterX(),
                centerY - bounds.exactCenterY(),
                swipeDrawData.textPaint as TextPaint
            )
        }
        // The default drawing runs last, so the row is translated over the background that was
        // just painted.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The binding position indexes the adapter's current list, and a non-LocalityItem entry at
        // that position makes the cast throw.
        val adapterPosition: Int = viewHolder.getBindingAdapterPosition()
        val searchSuggestion: LocalitySearchSuggestion =
            (localitySearchesView.searchAdapter.getCurrentList().get(adapterPosition) as LocalityItem).suggestion
        val swipedListener: ContactAgencyFragment? =
            localitySearchesView.onCitySearchSwipedOffListener
        // With no listener set, no deletion is launched.
        if (swipedListener != null) {
            val deleter: SearchResultListener = swipedListener as SearchResultListener
            val companion: LocalitySearchFragment.Companion = LocalitySearchFragment.Companion
            val viewModels: app.locality.flow.LocalitySearchViewModel = deleter.fragment.viewModel
            // Deletion runs asynchronously in the view model's viewModelScope, so clearing that
            // view model cancels the deletion if it has not finished.
            CoroutineLauncher.launch(
                viewModels.viewModelScope,
                null,
                null,
                RecentSearchesDeleter(viewModels, searchSuggestion, null),
                3
            )
        }
    }
}
