/*
 * Handles two-argument callbacks for the search results screen, with the branch chosen by the
 * integer type fixed at construction. Types 0 to 3 forward list and filter actions to the owner's
 * view model, taking an AdListItem and, for image scrolls, a position. The remaining types ignore
 * the first argument and read their input from a Bundle in the second. They then select or update
 * a search, apply filters, or open the saved-searches screen through the owner's MainActivity
 * host.
 */
package search.results

import android.os.Build
import android.os.Bundle
import analytics.Analytics
import app.analytics2.EntryPoint
import adtracking.AdGalleryScrolledEvent
import filterbar.FilterBarUpdate
import filtersui.FiltersBundles
import filtersui.SelectedFiltersArgs
import filtersui.filters
import it.mivenia.android.MainActivity
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.flow.update
import listing.AdListItem
import logging.Logger
import mapping.toAdInfo
import mapping.toAdvertiserInfo
import messages.SavedSearchUpdatedMessage
import searchstore.SearchesFilter
import tracking.AdActionOrigin
import tracking.SavedSearchUpdatedEvent
import util.AndroidCompat

class SearchResultsClickHandler(
    val owner: SearchResultsFragment,
    val type: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (type) {
            0 -> {
                val viewModel = owner.viewModel
                Logger.debug("SearchResultsViewModel", "onAllFiltersClick")
                viewModel.openAllFilters(viewModel.currentSearch())
            }
            1 -> {
                val item = first as AdListItem
                val viewModel = owner.viewModel
                Logger.debug("SearchResultsViewModel", "onBlackListAdClickFromList")
                viewModel.onBlacklistAd(item, AdActionOrigin.LIST)
            }
            2 -> {
                val item = first as AdListItem
                val viewModel = owner.viewModel
                Logger.debug("SearchResultsViewModel", "onSaveAdClickFromList")
                viewModel.onSaveAd(item, AdActionOrigin.LIST)
            }
            3 -> {
                val item = first as AdListItem
                val position = second as Int
                val viewModel = owner.viewModel
                Logger.debug("SearchResultsViewModel", "onListItemAdImageScroll")
                // Say ad A, not yet tracked, is scrolled to position 2: its id is recorded and one
                // gallery event is sent. A later scroll of A to 4 sends nothing, and neither does
                // a scroll of another ad to 1.
                val ad = item.ad
                if (ad != null) {
                    val trackedIds = viewModel.searchResultsTracker.trackedGalleryAdIds
                    // The gallery scroll is tracked once per ad, from the third image on
                    if (ad.id !in trackedIds && position >= 2) {
                        trackedIds.add(ad.id ?: "")
                        val adInfo = toAdInfo(ad)
                        val advertiserInfo = toAdvertiserInfo(ad)
                        Analytics.track(AdGalleryScrolledEvent(adInfo, advertiserInfo))
                    }
                }
                // The position is stored even when the item has no ad. The copied map replaces the
                // old one through update, so collectors of the UI state get a new value: for
                // example, {X=1} becomes {X=3} when X scrolls to 3.
                val positions = viewModel.currentUiState().imagePositions.toMutableMap()
                positions[item.id] = position
                viewModel.mutableUiState.update { it.copy(imagePositions = positions) }
            }
            4 -> {
                val bundle = second as Bundle
                val selected = AndroidCompat.getParcelable(
                    bundle,
                    "extra_selected_filters_args",
                    SelectedFiltersArgs::class.java
                )
                // A bundle without selected filters is ignored. FilterBarUpdate gets only the
                // filters, with its other two fields null.
                if (selected != null) {
                    val viewModel = owner.viewModel
                    viewModel.applyFilters(FilterBarUpdate(selected.filters, null, null))
                }
            }
            5 -> {
                val bundle = second as Bundle
                // A missing action key reads as 0. Action 0 selects the returned search, 1 treats
                // it as an updated saved search, and 2 opens the saved-searches list; any other
                // value is ignored. Actions 0 and 1 need the search in the bundle, because the !!
                // throws NullPointerException when it is absent.
                val action = bundle.getInt("action_selected_args", 0)
                val search = AndroidCompat.getParcelable(bundle, "search_args", Search::class.java)
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            val host = owner.navigationHost
                            // A null host skips navigation, and a host of any class other than
                            // MainActivity makes the cast throw ClassCastException.
                            if (host != null) {
                                (host as MainActivity).openSavedSearches(1, null, EntryPoint.UpdateSearch)
                            }
                        }
                    } else {
                        val viewModel = owner.viewModel
                        val updatedSearch = search!!
                        // The snackbar is posted on every update. Tracking, storing and reloading
                        // happen only for a saved search, and the stored copy is updated before
                        // the results reload.
                        viewModel.savedSearchMessage.value = SnackbarEvent(SavedSearchUpdatedMessage)
                        Logger.debug("SearchResultsViewModel", "onSavedSearchUpdated")
                        if (viewModel.isSavedSearch()) {
                            Analytics.track(SavedSearchUpdatedEvent)
                            viewModel.updateSavedSearch(updatedSearch)
                            viewModel.reloadSearch(updatedSearch)
                        }
                    }
                } else {
                    val viewModel = owner.viewModel
                    viewModel.onSearchSelected(search!!)
                }
            }
            6 -> {
                val bundle = second as Bundle
                val search = AndroidCompat.getParcelable(bundle, "extra_search_args", Search::class.java)!!
                owner.viewModel.onSearchSelected(search)
            }
            else -> {
                val bundle = second as Bundle
                val entryPoint = AndroidCompat.getParcelable(
                    bundle,
                    "extra_search_entry_point_args",
                    EntryPoint::class.java
                )
                // From UPSIDE_DOWN_CAKE on, the filter is read through FiltersBundles, and below
                // that with getSerializable. The safe cast turns a value of another type into
                // null.
                val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    FiltersBundles.searchesFilter(bundle)
                } else {
                    bundle.getSerializable("extra_search_searches_filter_args") as? SearchesFilter
                }
                val searchesFilter = serializable as SearchesFilter?
                val host = owner.navigationHost
                // Without an entry point in the bundle, the list opens with EntryPoint.SaveSearch.
                if (host != null) {
                    (host as MainActivity).openSavedSearches(1, searchesFilter, entryPoint ?: EntryPoint.SaveSearch)
                }
            }
        }
    }
}
