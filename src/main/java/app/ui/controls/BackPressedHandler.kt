/*
 * Runs the back-press behaviour of one of several screens, chosen by an integer type fixed at
 * construction. Each branch casts delegate to the class that branch expects, so a type and its
 * delegate must match. Type 5 expects a function of the handler, and any type above 5 expects a
 * TooltipView. The search results constructor is the only one that registers the callback
 * disabled.
 */
package app.ui.controls

import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import app.logging2.Logger3
import app.navigation.CloseEvent
import app.registration2.RegistrationFragment
import app.search4.SearchAnalyticsEvent
import app.ui.tooltip.TooltipView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gallery.GalleryFragment
import it.mivenia.android.ad.detail.advertiser.presentation.CallAgencyActivity
import it.mivenia.android.app.presentation.AppNotAvailableActivity
import it.mivenia.android.media.presentation.MediaActivity
import kotlinx.coroutines.flow.update
import search.results.SearchResultsFragment
import search.tracking.toTrackingSearch

/**
 * Back press callback that runs the back behaviour of the owner selected by [type].
 */
class BackPressedHandler private constructor(
    private val type: Int,
    private val delegate: Any,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    /**
     * The callback starts enabled, so it intercepts back presses as soon as it is registered with
     * a dispatcher.
     */
    constructor(delegate: Any, type: Int) : this(type, delegate, true)

    /**
     * Fixes type 3 and starts disabled, so back presses pass through until isEnabled is set to
     * true.
     */
    constructor(fragment: SearchResultsFragment) : this(3, fragment, false)

    /**
     * @see OnBackPressedCallback.handleOnBackPressed
     */
    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                val activity = delegate as CallAgencyActivity
                // Clearing the overlay listener stops a tap on the overlay from starting a second
                // close while this one runs.
                activity.binding.overlay.setOnClickListener(null)
                // ViewPropertyAnimator starts on its own, so the 100 ms fade runs alongside the
                // sheet hide or the exit animator.
                activity.binding.container.animate().alpha(0f).setDuration(100L)
                    .setInterpolator(DecelerateInterpolator())
                if (activity.hasBottomSheet && activity.bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                    // The default callback is swapped for the hide callback before STATE_HIDDEN is
                    // set, so the hide callback is attached when that state change is reported.
                    activity.bottomSheetBehavior.removeBottomSheetCallback(activity.defaultBottomSheetCallback)
                    activity.hideBottomSheetCallback = CallAgencyHideCallback(activity)
                    activity.bottomSheetBehavior.addBottomSheetCallback(activity.hideBottomSheetCallback!!)
                    activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    activity.createExitAnimator(true).start()
                }
            }
            1 -> {
                val activity = delegate as MediaActivity
                val fragments = activity.supportFragmentManager.fragments
                // A gallery on top is popped first. Otherwise the opened media is cleared and the
                // activity closes with the positions last seen.
                if (fragments.lastOrNull() is GalleryFragment) {
                    activity.supportFragmentManager.popBackStack()
                } else {
                    activity.viewModel.uiState.update { it.copy(openedMedia = null) }
                }
            }
            2 -> {
                val viewModel = (delegate as RegistrationFragment).viewModel
                // The back action is tracked before the page changes, on every page including the
                // first.
                viewModel.trackBack()
                val pageIndex = viewModel.pageIndex
                // Page 0 closes the flow; any later page steps back by one, so from page 2 the
                // saved state receives 1.
                if (pageIndex.value == 0) {
                    viewModel.sendEvent(CloseEvent)
                } else {
                    viewModel.savedStateHandle["key_index_page"] = pageIndex.value - 1
                }
            }
            3 -> {
                val viewModel = (delegate as SearchResultsFragment).viewModel
                Logger3.debug("SearchResultsViewModel", "onBackPressed")
                // The search is tracked before the selection is cleared and the results are
                // closed, so the event holds the search as it stood when back was pressed.
                val search = toTrackingSearch(viewModel.currentSearch())
                viewModel.tracker.track(SearchAnalyticsEvent(search))
                viewModel.clearSelection()
                viewModel.closeResults()
            }
            // finishAffinity finishes this activity and the activities below it in the current
            // task that share its affinity.
            4 -> (delegate as AppNotAvailableActivity).finishAffinity()
            5 -> {
                // The function receives this handler, so it can change the callback itself, for
                // example by disabling or removing it.
                @Suppress("UNCHECKED_CAST")
                (delegate as (BackPressedHandler) -> Unit).invoke(this)
            }
            else -> (delegate as TooltipView).dismiss(true)
        }
    }
}
