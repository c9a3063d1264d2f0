package profileapi

import app.auth.dto.AuthRegistrationRequest
import app.auth.dto.RefreshTokenRequest
import profilemodel.ProfileResponse
import profilemodel.RecoverRequest
import registration.RegistrationResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The Retrofit service of the user's profile: signing up, reading the profile, recovering the password, renewing the session. */
interface ProfileApi {

    /** Creates an account from the sign-up form; the call is returned unsent, for the caller to run. */
    @POST("auth/v1/register")
    fun register(@Body request: AuthRegistrationRequest): Call<RegistrationResponse>

    /** The signed-in user's profile. */
    @GET("auth/v1/me")
    suspend fun getProfile(): Response<ProfileResponse>

    /** Sends the password recovery email to the address of [request]. */
    @POST("auth/v1/password/recover")
    suspend fun recover(@Body request: RecoverRequest): Response<Unit>

    /** Exchanges the session's tokens for new ones; a 401 or 403 means they can no longer be renewed. */
    @POST("auth/v1/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<ProfileResponse>
}
