package adsmapper

import ad.data.model.AdListResponse
import app.delegate.BatchSizer
import app.search.ads.SearchAdsResult
import app.summary.LocalizedFormatter
import usecase.AppStateHolder

/** This page of ads as a search result; see [AppStateHolder]. */
fun AdListResponse.toSearchAdsResult(adHelper: LocalizedFormatter, searchMapper: BatchSizer?): SearchAdsResult =
    with(AppStateHolder) { this@toSearchAdsResult.toSearchAdsResult(adHelper, searchMapper) }
