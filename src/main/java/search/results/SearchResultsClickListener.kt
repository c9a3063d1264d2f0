/*
 * Handles taps on the search results screen's buttons, one listener instance per button, with
 * `action` choosing the branch. Action 0 switches view mode: it sets the bottom sheet status to
 * COLLAPSED and sends an analytics event only for searches that match a saved search. Action 1
 * tracks the edit-location tap and hands EditLocationCoroutine over together with viewModelScope.
 * Action 2 behaves as a system back press. Every other action drives the save-search button from
 * the state in saveButtonState: save a new search, edit an unchanged saved one, or create or
 * update one that has changed. Nothing is cached between clicks, since every value is read from
 * fragment.viewModel at click time.
 */
package search.results

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.concurrency.ActivityNavigator
import app.logging2.Logger3
import app.math2.PickerIntents
import app.navigation.CreateOrUpdateSearchAction
import app.navigation.EditSearchState
import app.savedsearch.SavedSearchMatcher
import app.search4.ListingsEditClickedEvent
import app.search4.ListingsEditLocationClickedEvent
import app.search4.ListingsSaveClickedEvent
import app.search4.ListingsViewModeClickedEvent
import app.search4.SearchEntrySource
import it.mivenia.android.flags.BottomSheetStatus
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable

// The action index selects which of the search results buttons this listener serves.
class SearchResultsClickListener(val fragment: SearchResultsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                val companion = SearchResultsFragment.Companion
                val viewModel = fragment.viewModel

                Logger3.log("SearchResultsViewModel", "onSwitchViewModeButtonClick")
                val source = PickerIntents.viewModeSource(viewModel.getTrackingData())
                val search: Search = viewModel.getCurrentSearch()
                val tracker = viewModel.tracker
                // The view-mode event is sent only when SavedSearchMatcher finds the current
                // search among the tracker's saved searches, but the status update below runs
                // either way.
                if (SavedSearchMatcher.find(tracker.savedSearchSource.getSavedSearches(), search) != null) {
                    AnalyticsManager.track(ListingsViewModeClickedEvent(source))
                }
                viewModel.bottomSheetStatus.update(BottomSheetStatus.COLLAPSED)
            }

            1 -> {
                val companion = SearchResultsFragment.Companion
                val viewModel = fragment.viewModel

                Logger3.log("SearchResultsViewModel", "onHeaderToolbarClick")
                val event = ListingsEditLocationClickedEvent.INSTANCE
                AnalyticsManager.track(event)
                // The event is tracked before the edit-location work is handed over with
                // viewModelScope, so it is recorded whatever that work later does.
                Yl.F_2.n(
                    viewModel.viewModelScope, null, null, EditLocationCoroutine(viewModel, null), 3
                )
            }

            2 -> {
                val companion = SearchResultsFragment.Companion
                // Goes through the activity's OnBackPressedDispatcher, so any registered back
                // callbacks get the first chance to handle the press.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val companion = SearchResultsFragment.Companion
                val viewModel = fragment.viewModel

                Logger3.log("SearchResultsViewModel", "onSaveSearchButtonClick")
                // The three states checked below are the ones variant 0 of
                // SearchResultsCombineFunction produces: ConsentState when no search is saved,
                // GetBannersContinuation for an unchanged saved search and FeatureSource for a
                // changed one. A null or any other value ends in NoWhenBranchMatchedException.
                val value = (viewModel.saveButtonState.a as bm.C0).value as ButtonState?
                val search: Search = viewModel.getCurrentSearch()
                val isUnsaved = value is ConsentState
                val analytics = AnalyticsManager
                if (isUnsaved) {
                    analytics.track(ListingsSaveClickedEvent.INSTANCE)
                    viewModel.saveSearch(search, SearchEntrySource.BUTTON)
                } else if (value is GetBannersContinuation) {
                    analytics.track(ListingsEditClickedEvent.INSTANCE)
                    // The edit tap is always tracked, but navigation to EditSearchState happens
                    // only when ActivityNavigator.canEdit accepts the search.
                    if (ActivityNavigator.canEdit(search)) {
                        val params = viewModel.getFilterState().params
                        // Filter params go into EditSearchState only when they are Serializable,
                        // and any other type is passed as null.
                        val serializable: Serializable? =
                            if (params is Serializable) params else null
                        val totalCount = viewModel.getTotalCount()
                        val timestamp = viewModel.getSearchTimestamp()
                        val source = PickerIntents.saveSearchSource(viewModel.getTrackingData())
                        viewModel.navigate(EditSearchState(search, serializable, totalCount, timestamp, source))
                    }
                } else {
                    if (value !is FeatureSource) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Requires a saved-search state. A null value throws NullPointerException, and
                    // a value that is not a SearchState throws ClassCastException.
                    val stateValue = viewModel.currentSavedSearchState.value!!
                    val searchState = stateValue as SearchState
                    val entrySource = SearchEntrySource.BUTTON
                    val firstAdId = viewModel.getFirstAdId()
                    val totalCount = viewModel.getTotalCount()
                    val timestamp = viewModel.getSearchTimestamp()
                    val source = PickerIntents.saveSearchSource(viewModel.getTrackingData())
                    // The saved search taken from that state and the current search both go into
                    // the action, with the saved one placed before the current one.
                    val previousSearch = searchState.search
                    viewModel.navigate(
                        CreateOrUpdateSearchAction(source, entrySource, previousSearch, search, totalCount, timestamp, firstAdId)
                    )
                }
            }
        }
    }
}
