package app.resultsmap

import counters.LoadStatus
import it.mivenia.android.ad.domain.model.Ad

/**
 * What the results map shows: how loading went, the ads found, the ad picked on the map, whether a
 * search of the visible area is on its way, and whether a load is running.
 */
data class MapResultsUiState(
    val status: LoadStatus? = null,
    val ads: List<Ad> = emptyList(),
    val selectedAd: Ad? = null,
    val pendingAreaSearch: Boolean = false,
    val loading: Boolean = false,
)
