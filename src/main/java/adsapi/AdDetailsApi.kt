package adsapi

import ad.data.model.AdData
import ad.data.model.AdDetailResponse
import ad.data.model.AdListResponse
import ad.data.model.AdResultsCountResponse
import ad.data.model.BannerListResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service of the ad detail endpoints: searches, counts, batches and the single ad detail.
 * Every call carries an X-Mockay-Call-Id header naming the call.
 */
interface AdDetailsApi {

    @GET("b2c/v1/properties")
    @Headers("X-Mockay-Call-Id: getAdsList")
    suspend fun getAdsList(
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<AdListResponse>

    @GET("b2c/v1/properties/details")
    @Headers("X-Mockay-Call-Id: getAdDetails")
    suspend fun getAdDetails(
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<AdDetailResponse>

    /** The partner banners shown on the detail of the ad [adId], in the body and at the bottom. */
    @GET("b2c/v1/properties/{adId}/banners")
    @Headers("X-Mockay-Call-Id: getBannerList")
    suspend fun getBannerList(
        @Path("adId") adId: String
    ): Response<BannerListResponse>

    @GET("b2c/v1/properties/all")
    @Headers("X-Mockay-Call-Id: getAllAds")
    suspend fun getAllAds(): Response<AdListResponse>

    @GET("b2c/v1/properties/count")
    @Headers("X-Mockay-Call-Id: getCount")
    suspend fun getCount(): Response<AdResultsCountResponse>

    /**
     * The ids are sent as one comma-separated "ids" value; the caller keeps a batch within 30 ids.
     */
    @GET("b2c/v1/properties/batch")
    @Headers("X-Mockay-Call-Id: fetchAdsBatch")
    suspend fun fetchAdsBatch(
        @Query("ids") adIds: String,
        @Query("kind") kind: String
    ): Response<List<AdData>>

    @POST("b2c/v1/properties/{adId}")
    @Headers("X-Mockay-Call-Id: getAd")
    suspend fun getAd(
        @Path("adId") adId: Long,
        @Body request: AdRequest
    ): Response<AdPayload>

    @POST("b2c/v1/properties/{adId}/from-source")
    @Headers("X-Mockay-Call-Id: getAdWithSource")
    suspend fun getAdWithSource(
        @Path("adId") adId: Long,
        @Body request: AdRequest
    ): Response<AdPayload>

    @POST("b2c/v1/properties/{adId}/from-url")
    @Headers("X-Mockay-Call-Id: getAdWithUrl")
    suspend fun getAdWithUrl(
        @Path("adId") adId: Long,
        @Body request: AdRequest
    ): Response<AdPayload>
}

/**
 * Body of an ad detail fetch. The ad is asked for through the listing source it was opened from,
 * or through the page URL it was shared with; with neither, the plain detail call is used.
 */
@Serializable
data class AdRequest(
    val source: String? = null,
    val url: String? = null,
)

/**
 * An ad detail as the server sends it: the ad fields are under "data", kept as JSON because the
 * detail mapping reads them by key.
 */
@Serializable
data class AdPayload(
    val data: JsonObject,
)
