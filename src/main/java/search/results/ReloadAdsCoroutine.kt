/*
 * Throws if the given scope is already cancelled; otherwise it loads markers for the request, with
 * false as the flag.
 */
package search.results

import app.ads.AdsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class ReloadAdsCoroutine(val viewModel:SearchResultsViewModel, val adsRequest:AdsRequest) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.ensureActive()

        viewModel.loadMarkers(adsRequest, false);

        return

    }

    }
