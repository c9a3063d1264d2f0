package app.adservice

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/** The web service's endpoints for the user's saved and blacklisted ads, each named by its remote id. */
interface UserAdsApi {

    /** Adds the ad [remoteId] to the user's saved ads. */
    @POST("b2c/v1/users/me/saved-ads/{remoteId}")
    fun addSavedAd(@Path("remoteId") remoteId: String): Call<ResponseBody>

    /** Removes the ad [remoteId] from the user's saved ads. */
    @DELETE("b2c/v1/users/me/saved-ads/{remoteId}")
    fun removeSavedAd(@Path("remoteId") remoteId: String): Call<ResponseBody>

    /** Adds the ad [remoteId] to the user's blacklist. */
    @POST("b2c/v1/users/me/blacklisted-ads/{remoteId}")
    fun addBlacklistedAd(@Path("remoteId") remoteId: String): Call<ResponseBody>

    /** Removes the ad [remoteId] from the user's blacklist. */
    @DELETE("b2c/v1/users/me/blacklisted-ads/{remoteId}")
    fun removeBlacklistedAd(@Path("remoteId") remoteId: String): Call<ResponseBody>
}
