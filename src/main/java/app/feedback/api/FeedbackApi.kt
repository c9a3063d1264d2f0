/*
 * Retrofit interface that posts a multipart request to email/feedback, built from named text parts
 * in the map plus an optional file part. The response body is declared as nullable Unit, so only
 * the status is of use.
 */
package app.feedback.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface FeedbackApi {
    @Multipart
    @Headers("X-Mockay-Call-Id: sendFeedback")
    @POST("email/feedback")
    suspend fun sendFeedback(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part attachment: MultipartBody.Part?,
    ): Response<Unit?>
}
