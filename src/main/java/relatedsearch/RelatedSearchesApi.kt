package relatedsearch

import outcome.Outcome
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The endpoint of the searches related to a search. */
interface RelatedSearchesApi {

    @Headers("X-Mockay-Call-Id: getRelatedSearches")
    @POST("b2c/v1/properties/related-searches")
    fun fetch(@Body request: RelatedSearchesRequest): Outcome<List<RelatedSearchResponse>>
}
