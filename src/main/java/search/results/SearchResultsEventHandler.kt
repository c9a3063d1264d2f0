/*
 * Each instance handles one kind of activity result, chosen by id. It casts the result to the
 * output type that id expects, ignores null outputs, and forwards the data to view model methods.
 * Suspending work is launched in viewModelScope. Id 6 finishes the login flow that OpenAdCoroutine
 * starts, by replaying the view model's pending action. Ids 7 and 8 map an adapter position back
 * to an ad. The class also serves as a list callback, and onLoadMoreAds starts a LoadMoreAdsJob.
 */
package search.results

import ads.list.AdvertiserCallbacks
import app.main.ListCallbacks
import ads.list.SortCallbacks
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.advertiser.ContactAgencyListResultOutput
import app.analytics2.EntryPoint
import app.callbacks.FiltersResultOutput
import app.filterchips.FilterSelection
import app.logging2.Logger3
import app.map.EmptyMarkerMap
import app.picker.PickerResultOutput
import app.picker.results.LocationResult
import app.picker.results.MultipleSelectionResult
import app.picker.results.RangeSelectionResult
import app.picker.results.SingleSelectionResult
import app.search.alerts.EditSearchResultOutput
import app.search4.SearchInfoEvent
import app.snackbar.AdvertiserContactedMessage
import app.snackbar.SearchDeletedMessage
import app.snackbar.SearchEditedMessage
import app.snackbar.VisitRequestBookedMessage
import app.visit.AdVisitEvent
import it.mivenia.android.MainActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchResultsEventHandler(val fragment: SearchResultsFragment, val id: Int) :
		ActivityResultCallback<Any?>, ListCallbacks, AdvertiserCallbacks, SortCallbacks {

		override fun onActivityResult(result: Any?) {
				// Only the login result (id 6) reads this; it is true unless the result code says
				// otherwise.
				var loginSucceeded = true
				// Ids 7 and 8 pass this origin to onCarouselAdClicked, so they behave as if the
				// list had been tapped.
				val origin = SearchInfoEvent

				when (id) {
				    0 -> {
				        val editSearchResultOutput = result as EditSearchResultOutput?
				        if (editSearchResultOutput != null) {
				            val search = editSearchResultOutput.mySearch
				            val editAction = editSearchResultOutput.editAction
				            // The nesting works out as follows: action 0 with a null search means
				            // deleted, action 1 with a search means edited, action 2 opens the
				            // edit-search tab, and action 3 reopens the results view; any other
				            // combination does nothing.
				            if (editAction == null || editAction != 0 || search != null) {
				                if (editAction == null || editAction != 1 || search == null) {
				                    if (editAction == null || editAction != 2) {
				                        if (editAction != null && editAction == 3) {
				                            val viewModel = fragment.viewModel
				                            Logger3.info("SearchResultsViewModel", "onAllFiltersClick")
				                            viewModel.openResultsView(viewModel.getCurrentSearch())
				                        }
				                    } else {
				                        val activityNavigator = fragment.activityNavigator
				                        if (activityNavigator != null) {
				                            (activityNavigator as MainActivity).sendTabEvent(1, null, EntryPoint.EditSearch)
				                        }
				                    }
				                } else {
				                    val viewModel = fragment.viewModel
				                    Logger3.info("SearchResultsViewModel", "onSearchEdited")
				                    viewModel.snackbarEvents.value = SearchMessage(SearchEditedMessage)
				                    viewModel.viewModelScope.launch {
				                        // The search is non-null here, because this branch is
				                        // reached only for action 1 with a search.
				                        viewModel.loadFilters(search)
				                    }
				                }
				            } else {
				                val viewModel = fragment.viewModel
				                Logger3.info("SearchResultsViewModel", "onSearchDeleted")
				                viewModel.snackbarEvents.value = SearchMessage(SearchDeletedMessage)
				                val currentSearch = viewModel.getCurrentSearch()
				                // The deleted search is given a rebuilt name and status 2, and
				                // then the saved-search link is cleared.
				                currentSearch.name = viewModel.searchStorage.buildName(currentSearch)
				                currentSearch.status = 2
				                viewModel.updateCurrentSearch(currentSearch)
				                viewModel.updateCurrentSavedSearch(null)
				            }
				        }
				    }
				    1 -> {
				        val filtersResultOutput = result as FiltersResultOutput?
				        if (filtersResultOutput != null) {
				            val search = filtersResultOutput.search
				            if (search != null) {
				                val viewModel = fragment.viewModel
				                Logger3.info("SearchResultsViewModel", "onAllFiltersSearchChanged")
				                viewModel.viewModelScope.launch {
				                    viewModel.applySearch(search)
				                }
				            }
				        }
				    }
				    2 -> {
				        val pickerResultOutput = result as PickerResultOutput?
				        if (pickerResultOutput != null) {
				            val element = pickerResultOutput.element
				            if (element != null) {
				                val viewModel = fragment.viewModel
				                val sortKey = element.key
				                Logger3.info("SearchResultsViewModel", "onSortList")
				                val currentSearch = viewModel.getCurrentSearch()
				                // Picking the key that is already set starts no coroutine, so no
				                // reload and no analytics happen.
				                if (currentSearch.sortKey != sortKey) {
				                    viewModel.viewModelScope.launch {
				                        SortSearchCoroutine(viewModel, currentSearch, sortKey).invoke(this)
				                    }
				                }
				            }
				        }
				    }
				    3 -> {
				        val selectionResult = result as RangeSelectionResult?
				        if (selectionResult != null) {
				            val viewModel = fragment.viewModel
				            // A range result passes its bounds as the second and third arguments,
				            // a single result passes its element with a null third, and a multiple
				            // result passes only its values.
				            viewModel.applyFilterSelection(
				                FilterSelection(selectionResult.values, selectionResult.first, selectionResult.second)
				            )
				        }
				    }
				    4 -> {
				        val selectionResult = result as SingleSelectionResult?
				        if (selectionResult != null) {
				            val viewModel = fragment.viewModel
				            viewModel.applyFilterSelection(
				                FilterSelection(selectionResult.values, selectionResult.element, null)
				            )
				        }
				    }
				    5 -> {
				        val selectionResult = result as MultipleSelectionResult?
				        if (selectionResult != null) {
				            val viewModel = fragment.viewModel
				            viewModel.applyFilterSelection(FilterSelection(selectionResult.values, null, null))
				        }
				    }
				    6 -> {
				        // This cast is non-null; any result code other than -1
				        // (Activity.RESULT_OK) counts as a failed login.
				        val activityResult = result as ActivityResult
				        if (activityResult.resultCode != -1) {
				            loginSucceeded = false
				        }
				        val viewModel = fragment.viewModel
				        Logger3.debug("SearchResultsViewModel", "onUserLogin. Login has been successful :" + loginSucceeded)
				        val pendingAction = viewModel.pendingMapAction
				        // After a successful login, action 4 replays the ad open and action 8
				        // replays blacklisting; other values do nothing. The pending action is
				        // left in place here and is cleared only on failure or when none exists.
				        if (loginSucceeded && pendingAction != null) {
				            val pendingOrigin = pendingAction.origin
				            val pendingAd = pendingAction.ad
				            val action = pendingAction.action
				            if (action != 4) {
				                if (action == 8) {
				                    viewModel.blacklistAd(pendingAd, pendingOrigin)
				                }
				            } else {
				                viewModel.onCarouselAdClicked(pendingAd, pendingOrigin)
				            }
				        } else {
				            viewModel.pendingMapAction = null
				        }
				    }
				    7 -> {
				        val visitEvent = result as AdVisitEvent?
				        if (visitEvent != null) {
				            val i = visitEvent.position
				            if (i != null) {
				                // The position must be below the adapter's item count; for
				                // example, with 5 items position 5 is ignored.
				                if (fragment.adAdapter.itemCount > i) {
				                    val adAt = fragment.adAdapter.getAdAt(i)
				                    if (adAt != null) {
				                        val viewModel = fragment.viewModel
				                        val flag = visitEvent.flag
				                        Logger3.info("SearchResultsViewModel", "onVisitRequestBooked")
				                        // The ad is opened only when the visit flag is set and the
				                        // ad's status flag is not; the snackbar is posted in
				                        // either case.
				                        if (flag && !adAt.isStatusFlagSet()) {
				                            viewModel.onCarouselAdClicked(adAt, origin)
				                        }
				                        viewModel.snackbarEvents.value = AdBlacklisted(adAt, VisitRequestBookedMessage)
				                    }
				                }
				            }
				        }
				    }
				    8 -> {
				        val advertiserContactedOutput = result as ContactAgencyListResultOutput?
				        if (advertiserContactedOutput != null) {
				            val i = advertiserContactedOutput.position
				            if (i != null) {
				                if (fragment.adAdapter.itemCount > i) {
				                    val adAt = fragment.adAdapter.getAdAt(i)
				                    if (adAt != null) {
				                        val viewModel = fragment.viewModel
				                        val saveAd = advertiserContactedOutput.saveAd
				                        Logger3.info("SearchResultsViewModel", "onAdvertiserContacted")
				                        // This follows the same rule as the visit branch: the ad
				                        // is opened only if saveAd is true and its status flag is
				                        // unset, and the snackbar is always posted.
				                        if (saveAd && !adAt.isStatusFlagSet()) {
				                            viewModel.onCarouselAdClicked(adAt, origin)
				                        }
				                        viewModel.snackbarEvents.value = AdBlacklisted(adAt, AdvertiserContactedMessage)
				                    }
				                }
				            }
				        }
				    }
				    else -> {
				        val locationResult = result as LocationResult?
				        if (locationResult != null) {
				            val location = locationResult.location
				            if (location != null) {
				                val viewModel = fragment.viewModel
				                Logger3.info("SearchResultsViewModel", "onLocationUpdated")
				                // The map is reset to empty with loading and fit-to-bounds set
				                // before the ads and markers are cleared and the new location is
				                // applied.
				                viewModel.mapState.update {
				                    it.copy(
				                        markers = EmptyMarkerMap,
				                        carouselAds = emptyList(),
				                        selectedMarker = null,
				                        isLoading = true,
				                        fitToBounds = true
				                    )
				                }
				                viewModel.clearAds()
				                viewModel.clearMarkers()
				                viewModel.viewModelScope.launch {
				                    viewModel.applyLocation(location)
				                }
				            }
				        }
				    }
				}
		}

		override fun onLoadMoreAds(i: Int) {
				val viewModel = fragment.viewModel
				Logger3.info("SearchResultsViewModel", "onLoadMoreAdsList")
				// The launched job is stored on the view model; the index parameter is not used.
				viewModel.loadMoreJob = viewModel.viewModelScope.launch {
					LoadMoreAdsJob(viewModel).invoke(this)
				}
		}
	}
