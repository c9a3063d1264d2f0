/*
 * Asks the view model's ads repository for an ad's status with flag 4, then uses the returned
 * flags to decide whether the ad is now saved. On success it tracks a saved or unsaved analytics
 * event, adds the saved ad to the session store for list origins, updates the matching map
 * marker's saved flag and clears any pending action. When the user is not logged in, it stores a
 * pending action and routes to login, so the login result handler can replay the open. Loading is
 * shown only for AdOrigin sources, and it is cleared at the end of every completed run.
 */
package search.results

import ad.detail2.SearchSavedAdEvent
import ad.detail2.SearchUnsavedAdEvent
import app.ad.mapping.AdInfoMapper
import app.ad.uimodel.AdUiModel
import app.ads.status.AdStatus
import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.logging2.Logger3
import app.navigation.LoginAction
import app.search4.AdOrigin
import app.search4.ParcelableEvent
import app.search4.SearchInfoEvent
import app.usecase.Result2
import app.util.MapLookup
import it.mivenia.android.domain.UserNotLoggedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class OpenAdCoroutine(val searchInfo: ParcelableEvent, val viewModel:SearchResultsViewModel, val ad:AdUiModel) {

    /**
     * Holds the list or map entry point of the last run; it is set before the repository call.
     */
    var entryPoint: EntryPoint? = null;

    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        val entryPoint: EntryPoint

        val searchInfo = searchInfo;
        // Only AdOrigin sources turn on the loading indicator, but the last line of invoke clears
        // it for every source.
        if (searchInfo is AdOrigin) {
            viewModel.showLoading.value = true;
        }
        // A SearchInfoEvent origin counts as the results list; any other origin counts as the map.
        if (searchInfo is SearchInfoEvent) {
            entryPoint = EntryPoint.SearchResultsList;
        } else {
            entryPoint = EntryPoint.SearchResultsMap;
        }

        val ad = ad;
        // The !! throws when the UI model carries no ad; 4 is the same value tested in the saved
        // check and stored as the pending action below.
        val request = AdStatus(ad.ad!!, 4, ad.adId);
        this.entryPoint = entryPoint

        val adCoroutine = viewModel.adsRepository.getAd(request);
        if (adCoroutine is Result2.Success<*>) {
            // This cast throws ClassCastException if a Success carries anything other than an
            // AdStatus.
            val adIsSaved = adCoroutine.data as AdStatus;
            // Flag 4 marks the ad as saved
            val saved = (adIsSaved.flags and 4) != 0
            val savedAd = adIsSaved.ad
            // For example, flags 5 give 5 and 4 = 4, so the ad is saved; flags 2 give 0, so it is
            // unsaved.
            if (saved) {
                // Only list origins put the saved ad into the session store; map origins only get
                // the analytics event and the marker update.
                if (searchInfo is SearchInfoEvent) {
                    val searchDataSource = viewModel.searchDataSource
                    if (savedAd != null) {
                        searchDataSource.sessionStore.add(AdInfoMapper.toAdInfo(savedAd))
                    }
                }

                AnalyticsManager.trackEvent(
                    (SearchSavedAdEvent(
                        AdInfoMapper.toAdInfo(
                            savedAd,
                            origin = searchInfo
                        ),
                        AdInfoMapper.toTrackingDetails(savedAd),
                        entryPoint
                    ))
                );
            } else {
                AnalyticsManager.trackEvent(
                    (SearchUnsavedAdEvent(
                        AdInfoMapper.toAdInfo(
                            savedAd,
                            origin = searchInfo
                        ),
                        AdInfoMapper.toTrackingDetails(savedAd),
                        entryPoint
                    ))
                );
            }
            // The lookup and replacement work on a mutable copy, which is then published through
            // mapState.update.
            val mutableMap = viewModel.getMapState().markers.toMutableMap();

            val markerUiModel = MapLookup.find(ad.geoHash, mutableMap);
            if (markerUiModel != null) {
                val markerUiModel2 = markerUiModel.copy(isSaved = saved);

                // Uses the marker's own geoHash as the key, and falls back to the ad's geoHash
                // when the copy has none.
                mutableMap[markerUiModel2.geoHash ?: ad.geoHash] = markerUiModel2;

                viewModel.mapState.update { it.copy(markers = mutableMap) }
            }

            Logger3.debug(
                "SearchResultsViewModel",
                "Ad with id " + savedAd.id + " store and is saved " + saved
            )
            // Clearing the pending action after success stops a later login result from replaying
            // this open.
            viewModel.pendingMapAction = null;
        }
        if (adCoroutine is Result2.Error) {
            if (adCoroutine.exception is UserNotLoggedException) {
                // The login result handler replays action 4 through onCarouselAdClicked with this
                // ad and origin.
                viewModel.pendingMapAction = (PendingAdAction(ad, searchInfo, 4))
                viewModel.sendRoute(LoginAction(entryPoint))

            } else {
                // Any other error drops the pending action, so nothing is replayed.
                viewModel.pendingMapAction = null;
            }
        }
        viewModel.showLoading.value = false;

    }

}
