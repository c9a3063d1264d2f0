/*
 * Retrofit declarations for the push history endpoint. They return Response, so callers check
 * status codes themselves.
 */
package app.push.api

import it.mivenia.android.push.data.model.PushListResponse
import it.mivenia.android.push.data.model.SearchDetailResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PushHistoryApi {
    @GET("notifications/push-history/{searchId}")
    @Headers("X-Mockay-Call-Id: getPushList")
    suspend fun getPushList(@Path("searchId") searchId: Long): Response<PushListResponse>

    /**
     * Uses the same path as getPushList, but Retrofit leaves timestamp and pushId out of the query
     * when they are null.
     */
    @GET("notifications/push-history/{searchId}")
    @Headers("X-Mockay-Call-Id: getSearchFromPush")
    suspend fun getSearchFromPush(
        @Path("searchId") searchId: Long,
        @Query("timestamp") timestamp: Long?,
        @Query("pushId") pushId: String?,
    ): Response<SearchDetailResponse>
}
