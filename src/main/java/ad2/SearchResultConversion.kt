package ad2

import ad.data.model.AdListResponse
import ad.mapping.RemoteCallBridge
import app.search.ads.SearchAdsResult
import app.ui.format.PickerCollectorStep

/**
 * This page of search results as the search result the disk store keeps: the ads are built with
 * the formatter of the repository passed as [bridge] (the ad repository, as its holders cast it).
 */
fun AdListResponse.backNavigationState(bridge: RemoteCallBridge): SearchAdsResult {
    val repository = bridge as AdRepository
    return PickerCollectorStep.process(this, repository.adHelper, repository.configProvider)
}
