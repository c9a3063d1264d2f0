/*
 * Retrofit interface for linking one ad to the user's property collections: adding it, removing
 * it, and listing which collections hold which ads. Each suspend call returns the raw Response, so
 * callers check the HTTP status and body themselves. Every call also sends a fixed call-id header
 * that names the operation.
 */
package collections

import calbefen.model.AddOrRemoveAdFromCollectionsRequest
import calbefen.model.RenveLioCollectionAdDetailCrossRefResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RenveLioCollectionAdDetailCrossRefService {

    @PUT("b2c/v1/users/properties-collections/properties/{adId}")
    @Headers("X-Mockay-Call-Id: putAdIntoCollections")
    suspend fun putAdIntoCollections (
        @Path("adId") adId: String,
        @Body addOrRemoveAdFromCollectionsRequest: AddOrRemoveAdFromCollectionsRequest
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "b2c/v1/users/properties-collections/properties/{adId}", hasBody = true)
    @Headers("X-Mockay-Call-Id: deleteAdFromAllCollections")
    suspend fun deleteAdFromCollections (
        @Path("adId") adId: String,
        @Body addOrRemoveAdFromCollectionsRequest: AddOrRemoveAdFromCollectionsRequest
    ): Response<Unit>

    @GET("b2c/v1/users/properties-collections/references")
    @Headers("X-Mockay-Call-Id: getCollectionsWithAds")
    suspend fun getCollectionsWithAds(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("onlyWithinCollections") onlyWithinCollections: Boolean
    ): Response<RenveLioCollectionAdDetailCrossRefResponse>
}
