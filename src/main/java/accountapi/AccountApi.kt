package accountapi

import app.auth.dto.AuthLoginResponse
import app.auth.dto.EmailLoginRequest
import app.auth.dto.RefreshTokenRequest
import app.auth.dto.SocialLoginRequest
import app.auth.dto.SocialSignUpRequest
import kotlinx.serialization.json.JsonObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Retrofit service of the account endpoints, made on the shared Retrofit instance and
 * handed to the account source of the sync jobs.
 */
interface AccountApi {

    /**
     * Ends the signed-in session on the server. The call is returned unsent, so the caller chooses
     * to run it on its own thread or to enqueue it.
     */
    @POST("auth/v1/logout")
    fun logout(): Call<Unit>

    /**
     * Exchanges the refresh token for new session tokens; a successful body holds the tokens,
     * and a 401 or 403 means the refresh token itself is no longer valid.
     */
    @POST("auth/v1/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<JsonObject>

    /** Signs in with email and password; the call is returned unsent, like [logout]. */
    @POST("auth/v1/login")
    fun login(@Body request: EmailLoginRequest): Call<AuthLoginResponse>

    /** Signs in with the token of a social account. */
    @POST("auth/v1/login/social")
    suspend fun socialLogin(@Body request: SocialLoginRequest): Response<AuthLoginResponse>

    /** Makes an account from a social account that has none yet, and signs it in. */
    @POST("auth/v1/signup/social")
    suspend fun socialSignUp(@Body request: SocialSignUpRequest): Response<AuthLoginResponse>
}
