package app.resultsmap

import androidx.lifecycle.ViewModel
import app.searcharea.AreaSearchRequest
import app.searchtracking.AreaSearchTracker
import com.google.android.gms.maps.model.VisibleRegion
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the results map: the search shown, its ads, and the area searched. The screen's owner sets
 * [areaSearcher], which runs a search of an area; without it an area search finds nothing.
 */
class SearchResultsMapViewModel : ViewModel() {

    val uiState = MutableStateFlow(MapResultsUiState())

    val searchTracker = AreaSearchTracker()

    /** Runs the search of an area and gives its ads. */
    var areaSearcher: (suspend (AreaSearchRequest) -> List<Ad>)? = null

    /** The search shown. */
    var search: Search = Search()

    /** The map area searched last, and the label it is shown under. */
    var searchArea: Pair<VisibleRegion, String>? = null
        private set

    /** The area search running now, if any. */
    @Volatile
    var pendingSearch: Job? = null

    fun currentSearch(): Search = search

    fun currentResults(): List<Ad> = uiState.value.ads

    fun updateSearchArea(region: VisibleRegion, label: String) {
        searchArea = region to label
    }

    /** Cancels the area search still running, so its results cannot replace newer ones. */
    fun cancelPendingSearch() {
        pendingSearch?.cancel()
        pendingSearch = null
    }
}
