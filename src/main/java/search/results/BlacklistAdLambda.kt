/*
 * Blacklists one ad through the view model's ads repository and then updates the screen to match
 * the outcome. On success it logs the ad, shows a popup for list origin, tracks an analytics
 * event, lowers the count on the ad's map marker and, for map origin, moves the carousel on by one
 * page. A not-logged-in error stores a contact action and routes to login. Other errors clear the
 * pending action. The loading flag is raised only for map origin but lowered once the result has
 * been handled.
 */
package search.results

import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import ad.data.model.AdResponse
import ad.detail2.ListSavedAdEvent
import it.mivenia.android.domain.UserNotLoggedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import logging.Logger
import mapping.AdMapper
import app.navigation.LoginAction
import origin.AdOrigin
import origin.AdOriginList
import origin.AdOriginMap
import app.ad.uimodel.AdUiModel
import app.usecase.ErrorState
import app.usecase.Success

class BlacklistAdLambda(
    private val origin: AdOrigin,
    private val viewModel: SearchResultsViewModel,
    private val adUiModel: AdUiModel,
) : suspend (CoroutineScope) -> Unit {

    companion object {
        const val TAG = "SearchResultsViewModel"
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (origin is AdOriginMap) {
            viewModel.loadingState.value = true
        }

        // Any origin that is not AdOriginList, including AdOriginMap, is reported with the map
        // entry point.
        val entryPoint = when (origin) {
            is AdOriginList -> EntryPoint.SearchResultsList
            else -> EntryPoint.SearchResultsMap
        }

        // Requires adUiModel.ad to be non-null, because the !! throws before loadingState is
        // reset.
        when (val result = viewModel.adsRepository.blacklist(AdResponse(adUiModel.ad!!, 8, adUiModel.note))) {
            is Success<AdResponse> -> {
                Logger.debug(
                    TAG,
                    "${result.value.ad.id} blacklisted with GeoHash ${adUiModel.geoHash}"
                )
                // The blacklisted popup is shown only to list users, and map users get the marker
                // and carousel updates below instead.
                if (origin == AdOriginList) {
                    viewModel.searchPopupState.value =
                        AdBlacklisted(result.value, adUiModel.status)
                }

                val adInfo = AdMapper.toAdInfo(result.value.ad, null, origin, 3)
                AnalyticsManager.trackEvent(
                    ListSavedAdEvent(
                        adInfo,
                        AdMapper.toAdvertiserInfo(result.value.ad),
                        entryPoint
                    )
                )

                // One ad less on the marker; it stays selectable only while ads remain
                val markers = viewModel.currentUiState.markers.toMutableMap()
                // If no marker is stored under the ad's geoHash, the marker state is left as it
                // is. A count of 3 becomes 2 and stays selectable, while a count of 1 becomes 0
                // and is not selectable.
                val marker = markers[adUiModel.geoHash]
                if (marker != null) {
                    var count = marker.count
                    count -= 1
                    val updatedItem = marker.copy(
                        count = count,
                        isSelectable = count > 0
                    )
                    markers[updatedItem.id] = updatedItem
                    viewModel.mapUiState.update { state ->
                        state.copy(
                            markers = markers
                        )
                    }
                }

                // Move the carousel to the ad after the blacklisted one
                if (origin is AdOriginMap) {
                    val adIndex = viewModel.carouselState.ads.indexOfFirst { ad -> ad.adId == adUiModel.adId }
                    // indexOfFirst gives -1 when the ad is not in the carousel, so newIndex is 0
                    // and the guard skips the page change. An ad at index 2 moves the carousel to
                    // page 3.
                    val newIndex = adIndex + 1
                    if (newIndex > 0) {
                        viewModel.onCarouselPageChanged(newIndex, 1, viewModel.carouselState.ads)
                    }
                }

                viewModel.pendingMapAction = null
            }

            is ErrorState -> {
                if (result.error is UserNotLoggedException) {
                    // Stores a contact action so the flow can continue after login, and then
                    // routes to login with the same entry point used for analytics.
                    viewModel.pendingMapAction = ContactAgencyFragment(adUiModel, origin, 8)
                    viewModel.sendRoute(LoginAction(entryPoint))
                } else {
                    viewModel.pendingMapAction = null
                }
            }

            else -> Unit
        }
        viewModel.loadingState.value = false
    }
}
