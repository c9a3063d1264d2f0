package service

import calbefen.model.AddOrRemoveAdFromCollectionsRequest
import calbefen.model.RenveLioCollectionAdDetailCrossRefResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the ads inside one saved-ads collection: adding ads to it, replacing its
 * ads, and paging the collections with their ads. A Response is returned even for HTTP error
 * statuses, so callers check it.
 */
interface SavedAdsCollectionAdDetailCrossRefService {

    /** Adds the ads of [request] to the collection [collectionId], keeping the ones it has. */
    @POST("b2c/v1/users/properties-collections/{collectionId}/properties")
    @Headers("X-Mockay-Call-Id: addAdsToCollection")
    suspend fun addAds(
        @Path("collectionId") collectionId: String,
        @Body request: AddOrRemoveAdFromCollectionsRequest,
    ): Response<Unit>

    /** Makes the ads of [request] the only ads of the collection [collectionId]. */
    @PUT("b2c/v1/users/properties-collections/{collectionId}/properties")
    @Headers("X-Mockay-Call-Id: replaceCollectionAds")
    suspend fun replaceAds(
        @Path("collectionId") collectionId: String,
        @Body request: AddOrRemoveAdFromCollectionsRequest,
    ): Response<Unit>

    /**
     * One page ([page] as offset, [perPage] as limit) of the collections with the ads they hold;
     * [includeAd] asks only for ads that are within a collection.
     */
    @GET("b2c/v1/users/properties-collections/references")
    @Headers("X-Mockay-Call-Id: getCollectionsWithAds")
    suspend fun getAdDetail(
        @Query("offset") page: Int,
        @Query("limit") perPage: Int,
        @Query("onlyWithinCollections") includeAd: Boolean,
    ): Response<RenveLioCollectionAdDetailCrossRefResponse>
}
