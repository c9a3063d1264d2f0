package search.results

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ad.uimodel.AdUiModel
import app.filterchips.FilterSelection
import app.search.alerts.EditSearchResultOutput
import app.search4.ParcelableEvent
import app.search7.getLastViewLabel
import app.shared.TypedHelper
import app.snackbar.ResultsSnackbarMessage
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The results screen's actions as its result callbacks ([SearchResultsEventHandler]) call them:
 * replaying an action kept while the user logged in, applying a filter picked in a picker, and
 * the confirmations shown after a screen opened from the results came back.
 */

/** The ad the kept action is about; same as [PendingAdAction.adUiModel]. */
val PendingAdAction.ad: AdUiModel
    get() = adUiModel

/** What the kept action does to the ad (4 opens it, 8 hides it); same as [PendingAdAction.statusToUpdate]. */
val PendingAdAction.action: Int
    get() = statusToUpdate

/** The search the edit screen came back with; same as [EditSearchResultOutput.search]. */
val EditSearchResultOutput.mySearch: Search?
    get() = search

/** Opens the ad [ad] clicked from [origin] (the list or the map), as [OpenAdCoroutine] does. */
fun SearchResultsViewModel.onCarouselAdClicked(ad: AdUiModel, origin: ParcelableEvent) {
    hasUserInteracted = true
    viewModelScope.launch { OpenAdCoroutine(origin, this@onCarouselAdClicked, ad).invoke(this) }
}

/** Hides the ad [ad] clicked from [origin] (the list or the map) from the results, as [BlacklistAdLambda] does. */
fun SearchResultsViewModel.blacklistAd(ad: AdUiModel, origin: ParcelableEvent) {
    hasUserInteracted = true
    viewModelScope.launch { BlacklistAdLambda(origin, this@blacklistAd, ad).invoke(this) }
}

/**
 * Shows the current search with the filter picked in a picker ([selection]) applied by a filter
 * runtime loaded with the search, and loads its results from the first page.
 */
fun SearchResultsViewModel.applyFilterSelection(selection: FilterSelection) {
    val current = getCurrentSearch()
    viewModelScope.launch {
        val filters = withContext(Dispatchers.Default) {
            searchDataSource.runtimeEnvironment.getRuntime().use { environment ->
                environment.loadSearch(current)
                environment.applyFilterWithValues(selection.values, selection.first, selection.second)
                environment.runtime.snapshot()
            }
        }
        val search = current.copy() ?: current
        // Each value as text, as SearchSerializer makes a search's filters: a picked price is held as a number.
        search.filters = LinkedHashMap<Any?, Any?>(filters.mapValues { "${it.value}" })
        applySearch(search)
    }
}

/**
 * The confirmation shown in the results snackbar once a screen opened for the ad [ad] came back
 * with [message] (a visit booked, the advertiser contacted).
 */
@Suppress("UNUSED_PARAMETER")
fun AdBlacklisted(ad: AdUiModel, message: ResultsSnackbarMessage): SearchMessage = SearchMessage(message)

/** Names the searches of the results screen, with the app's resources of [context]. */
class SearchNames(private val context: Context) {

    /**
     * The name of [search] once it is no longer a saved search: the name a search made from the
     * current filters gets (the "search of" label and the date of its last view).
     */
    fun buildName(search: Search): String = TypedHelper(context, 25).getLastViewLabel(search)
}

/** Names the searches of the results screen, as a deleted saved search is renamed. */
val SearchResultsViewModel.searchStorage: SearchNames
    get() = SearchNames(resourceProvider.context)
