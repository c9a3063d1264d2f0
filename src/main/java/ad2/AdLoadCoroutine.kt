package ad2

import ad.data.request.AdPayload
import ad.data.request.AdRequest
import app.network.unwrapResponse
import kotlinx.coroutines.CoroutineScope

/** Picks the ad fetch call matching the request's source or URL and unwraps its response into [AdPayload]. */
class AdLoadCoroutine(
    val request: AdRequest,
    val repository: AdRepository3,
    val adId: Long,
) : suspend (CoroutineScope) -> AdPayload {
    /**
     * The first non-null field wins, so a request carrying both a source and a URL always goes
     * through the source call; neither set falls back to the plain fetch.
     */
    override suspend operator fun invoke(scope: CoroutineScope): AdPayload {
        return when {
            request.source != null -> repository.adPropertiesService.getAdWithSource(adId, request)

            request.url != null -> repository.adPropertiesService.getAdWithUrl(adId, request)

            else -> repository.adPropertiesService.getAd(adId, request)
        }.unwrapResponse()
    }
}
