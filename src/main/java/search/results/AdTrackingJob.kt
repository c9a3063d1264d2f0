/*
 * Checks an ad's status through the use case and, only on success, tracks a list-restored
 * analytics event for the returned ad, tagged with the list source and the bottom sheet's entry
 * point.
 */
package search.results

import it.mivenia.android.ad.domain.model.Ad
import app.usecase.Success
import app.math2.PickerIntents
import app.analytics2.AnalyticsManager
import ad.detail2.ListRestoredAdEvent
import ad.data.model.AdResponse
import app.search4.AdSource
import app.markers2.AdMapper

/**
 * Fetches the status of an ad and tracks the resulting ad.
 */
internal suspend fun SearchResultsViewModel.trackAd(adRequest: AdResponse) {
    val result = adStatusUseCase(adRequest)
    if (result is Success<*>) {
        // Log analytics event
        val ad: Ad = (result.value as AdResponse).ad
        val origin = AdSource.LIST
        val entryPoint = PickerIntents.toEntryPoint(bottomSheetStatus)
        val event = ListRestoredAdEvent(
            AdMapper.toEventAd(ad, origin = origin),
            AdMapper.toEventInfo(ad),
            entryPoint
        )
        AnalyticsManager.track(event)
    }
}
