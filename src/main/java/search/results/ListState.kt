/*
 * Immutable snapshot of the results list: ads, agencies, analytics results keyed by parameter
 * maps, paging offset, page index map and two flags.
 */
package search.results

import app.ad.uimodel.AdUiModel
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency

data class ListState(
    val ads: List<AdUiModel>,
    val agencies: List<Agency>,
    val searchResultsAnalytics: Map<Map<String, Any>, Result<SearchResultAnalyticsAdLog>>?,
    val offset: Int,
    val pageIndexMap: Map<Int, Int>,
    val isNewConstructionBadgeVisible: Boolean,
    val isLoading: Boolean,
)
