package app.search4

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The web service's endpoint that records a call placed to an ad's advertiser. */
interface AdvertiserCallApi {

    /**
     * Records a call: [body] is the form of the call (agency id "agid", ad id "aid", request type
     * "rty", phone number "ap"). The answer is the JSON object of the service, whose "analytics"
     * map carries the "contactId" of the recorded contact.
     */
    @POST("b2c/v1/advertisers/calls/track")
    fun trackAdvertiserCall(@Body body: RequestBody): Call<Map<String, Any>>
}
