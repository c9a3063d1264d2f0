package app.remote

import ad.data.model.AdResultsCountResponse
import httpapi.GetRequest
import httpapi.HeadersAnnotation
import httpapi.QueryMapParam
import retrofit2.Response
import kotlin.jvm.JvmSuppressWildcards

/** Counts the ads a search finds, with the same query parameters as the search itself. */
interface SearchCountApi {
    /**
     * The header names the call so a test stub can pick the matching canned reply for this
     * endpoint.
     */
    @HeadersAnnotation("X-Mockay-Call-Id: countAds")
    @GetRequest("b2c/v1/properties/count")
    @JvmSuppressWildcards
    suspend fun countAds(
        @QueryMapParam queryMap: Map<String, Any?>,
    ): Response<AdResultsCountResponse>
}
