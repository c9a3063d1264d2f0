package search.results

import adlist.AdListItem
import related.RelatedSearch

/**
 * The results list's ads with what is shown around them: the related searches under the list,
 * the tracking parameters of the last page loaded, the number of ads held, the labels of the ads
 * by id, and whether a page is loading and the device was online when the list was created.
 */
data class ResultsAdsListState(
    val ads: List<AdListItem>,
    val relatedSearches: List<RelatedSearch>,
    val trackingParams: Map<String, String>?,
    val adsCount: Int,
    val adLabels: Map<String, Any?>,
    val isLoading: Boolean,
    val isOnline: Boolean,
) : AdsListState

/** The results list state, built in the order the results view model gives its parts. */
fun AdsListState(
    ads: List<AdListItem>,
    relatedSearches: List<RelatedSearch>,
    trackingParams: Map<String, String>?,
    adsCount: Int,
    adLabels: Map<String, Any?>,
    isLoading: Boolean,
    isOnline: Boolean,
): AdsListState = ResultsAdsListState(ads, relatedSearches, trackingParams, adsCount, adLabels, isLoading, isOnline)

/** The results list's state of the search results screen; every such state is a [ResultsAdsListState]. */
private val AdsListState.results: ResultsAdsListState
    get() = this as ResultsAdsListState

/** The ads held by the results list. */
val AdsListState.ads: List<AdListItem>
    get() = results.ads

/** The related searches shown under the results. */
val AdsListState.relatedSearches: List<RelatedSearch>
    get() = results.relatedSearches

/** The tracking parameters of the last page loaded, null before the first one. */
val AdsListState.trackingParams: Map<String, String>?
    get() = results.trackingParams

/** The tracking parameters of the last page loaded, sent along when the search is edited. */
val AdsListState.params: Map<String, String>?
    get() = results.trackingParams

/** The number of ads held by the results list. */
val AdsListState.adsCount: Int
    get() = results.adsCount

/** True while a page of results is loading. */
val AdsListState.isLoading: Boolean
    get() = results.isLoading

/** Copy of this results list state with the given parts changed. */
fun AdsListState.copy(
    ads: List<AdListItem> = results.ads,
    relatedSearches: List<RelatedSearch> = results.relatedSearches,
    trackingParams: Map<String, String>? = results.trackingParams,
    adsCount: Int = results.adsCount,
    adLabels: Map<String, Any?> = results.adLabels,
    isLoading: Boolean = results.isLoading,
    isOnline: Boolean = results.isOnline,
): AdsListState = results.copy(
    ads = ads,
    relatedSearches = relatedSearches,
    trackingParams = trackingParams,
    adsCount = adsCount,
    adLabels = adLabels,
    isLoading = isLoading,
    isOnline = isOnline,
)
