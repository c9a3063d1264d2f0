package usecase

import ad.data.model.AdListResponse
import app.delegate.BatchSizer
import app.search.ads.SearchAdsResult
import app.summary.LocalizedFormatter
import app.ui.format.PickerCollectorStep

/** The mappings of the search responses into what the search screens show. */
object AppStateHolder {

    /**
     * This page of ads as a search result: each ad built with [adHelper], the totals from the
     * response; see [PickerCollectorStep.process].
     */
    fun AdListResponse.toSearchAdsResult(adHelper: LocalizedFormatter, searchMapper: BatchSizer?): SearchAdsResult =
        PickerCollectorStep.process(this, adHelper, searchMapper)
}
