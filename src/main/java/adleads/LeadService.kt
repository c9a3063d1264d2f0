package adleads

import app.usecase.Result2
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends the leads of an ad to its advertiser: the web service the app's Retrofit builds. A call
 * runs at once on the calling thread (the app's [Result2] call adapter).
 */
interface LeadService {

    /** Sends [request] about the ad [adId]; the created contact on success. */
    @Headers("X-Mockay-Call-Id: sendLead")
    @POST("b2c/v1/properties/{adId}/send-lead")
    fun sendLead(@Path("adId") adId: String, @Body request: AdLeadRequest): Result2<LeadResponse>
}
