package app.listing.map

import app.ad.uimodel.AdUiModel
import ad.data.model.AdResponse
import ad.mapping.RemoteCallBridge
import ad.mapping.update

/**
 * Sends the ad of the given listing, together with the current user id,
 * through [RemoteCallBridge]. Nothing is sent when the listing has no ad.
 */
class AdAvailabilityUpdateLambda(
    private val listingDetail: AdUiModel?,
    private val viewModel: SearchViewModel
) {
    suspend fun update() {
        val value = listingDetail?.ad?.let { ad -> AdResponse(ad) }
        // The user is fetched even when there is no ad to send.
        val userId = viewModel.collectionRepository.getCurrentUser().id
        if (value != null) {
            RemoteCallBridge.update(viewModel.userPreferences, userId, value)
        }
    }
}
