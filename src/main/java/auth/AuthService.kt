package auth

import pushtoken.DeviceTokenRequest
import pushtoken.DeviceTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

/**
 * The Retrofit service of the push token endpoints. The calls are returned unsent, so the caller
 * chooses to run them on its own thread or to enqueue them.
 */
interface AuthService {

    /** Registers the device's push token, or updates it when the backend already knows it. */
    @POST("auth/v1/device-token")
    fun updateToken(@Body request: DeviceTokenRequest): Call<DeviceTokenResponse>

    /** Removes the device's push token from the backend; only the HTTP status is read. */
    @HTTP(method = "DELETE", path = "auth/v1/device-token", hasBody = true)
    fun deleteToken(@Body request: DeviceTokenRequest): Call<Unit>
}
