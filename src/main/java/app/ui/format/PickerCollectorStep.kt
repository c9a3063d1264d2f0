package app.ui.format

import ad.data.model.AdListResponse
import ad.mapping.AdMapper
import app.delegate.BatchSizer
import app.search.ads.SearchAdsResult
import app.summary.LocalizedFormatter

/**
 * Turns an ad list response into the search result the list screens show: each ad summary becomes
 * an ad through the shared formatter, the response's count is the total, and the pages are the
 * total over the ads one response carries (one page when every ad came at once, none when empty).
 */
object PickerCollectorStep {

    fun process(response: AdListResponse, adHelper: LocalizedFormatter, configProvider: BatchSizer?): SearchAdsResult {
        val ads = response.ads.map { AdMapper.buildAdFromSummary(it, adHelper) }
        val totalResults = maxOf(response.count, ads.size)
        val totalPages = if (ads.isEmpty()) 0 else (totalResults + ads.size - 1) / ads.size
        return SearchAdsResult(ads, totalResults, totalPages, null, null, null)
    }
}
