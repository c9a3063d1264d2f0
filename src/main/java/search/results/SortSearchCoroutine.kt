/*
 * Applies a new sort key to a search and reloads its results. When search info can be built, it
 * loads the search into a runtime and tracks a sort event with the sort chip's index and the
 * current "ordina" filter value. It then tracks a saved-search status event if one exists, clears
 * ads, stores the key on the search, updates the current search, builds the search params and
 * reloads the results. The entryPoint field is non-null only between tracking and the params
 * build.
 */
package search.results

import ad.detail2.SortEvent
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.entrypoints.EntryPointMapper
import app.search2.SearchFilters
import search.results.SearchEvent
import app.searchinfo.SearchInfoMapper
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.CoroutineScope

class SortSearchCoroutine {

		/**
		 * Set to the sort entry point just before the params are built and reset to null right
		 * after, before the results load.
		 */
		var entryPoint:EntryPoint? = null;

		val viewModel:SearchResultsViewModel;

		val search:Search;

		val sortKey:String;

		constructor(viewModel:SearchResultsViewModel, search:Search, sortKey:String) {
			this.viewModel = viewModel;
			this.search = search;
			this.sortKey = sortKey;

		}

				suspend operator fun invoke(coroutineScope: CoroutineScope) {

				    val entryPoint = EntryPointMapper.sortEntryPoint(viewModel.getEntryPoint())
				    // Position of the sort chip among the filter chips, -1 when it is not shown
				    val sortChipIndex = viewModel.chipsState.value.chips.indexOfFirst { it.key == "ordina" }
				    val searchDataSource = viewModel.searchDataSource
				    val searchInfo = SearchInfoMapper.toSearchInfo(searchDataSource.contextProvider.get(), search)

				    if (searchInfo != null) {
				        // use closes the runtime once the event is tracked; the filter value is
				        // read only after loadSearch has run.
				        searchDataSource.runtimeEnvironment.getRuntime().use { runtime ->
				            runtime.loadSearch(search)

				            // Falls back to an empty value when no "ordina" filter is present.
				            val sortFilterValue = SearchFilters.all.firstOrNull { it.key == "ordina" }?.value ?: ""
				            AnalyticsManager.trackEvent(SortEvent(searchInfo, sortChipIndex, sortFilterValue, entryPoint));
				        }
				    }
				    this.entryPoint = entryPoint
				    val savedSearchStatus = viewModel.savedSearchStatusUseCase.savedSearchStatus(sortKey);
				    if (savedSearchStatus != null) {
				        AnalyticsManager.trackEvent(SearchEvent(savedSearchStatus));
				    }
				    // Ads are cleared before the key changes, so results for the old order are not
				    // kept.
				    viewModel.clearAds();

				    search.sortKey = sortKey;
				    viewModel.updateCurrentSearch(search);

				    searchDataSource.buildSearchParams(search, entryPoint)
				    this.entryPoint = null;
				    viewModel.loadSearchResults(search, 0)


				}

			}
