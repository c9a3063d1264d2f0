package app.push.api

import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Query

interface SearchAlertApi {
    /**
     * Null timestamp or pushId values are dropped from the query by Retrofit; the call returns no
     * body.
     */
    @PATCH("b2c/v1/search-alerts/mark-seen")
    @Headers("X-Mockay-Call-Id: MarkAsRead-BFF")
    fun markAsRead(
        @Query("searchId") searchId: Long,
        @Query("timestamp") timestamp: Long?,
        @Query("pushId") pushId: String?,
    ): Call<Unit>

    /** Marks every search alert of the user as seen; the call returns no body. */
    @PATCH("b2c/v1/search-alerts/mark-all-seen")
    @Headers("X-Mockay-Call-Id: MarkAllAsRead-BFF")
    fun markAllAsRead(): Call<Unit>
}
