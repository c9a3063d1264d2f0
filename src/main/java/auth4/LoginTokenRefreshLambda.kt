package auth4

import android.support.v4.media.session.b_2
import app.account.FlowHolder
import app.usecase.Success
import okhttp3.Request
import okhttp3.Response

internal class LoginTokenRefreshLambda(
    private val flow: TokenAuthenticator,
    private val expectedToken: String,
    private val refreshToken: String,
    private val response: Response,
) {
    /**
     * Request to refresh a token. It returns the request with the current token, or null
     * if the refresh fails
     */
    suspend operator fun invoke(): Request? {
        val user = flow.userManager.getCachedUser()
        val lastToken = user?.token

        // the token was already changed by another request, retry with the current one
        if (expectedToken != lastToken) {
            return response.request.newBuilder()
                .also { b_2.f(it, lastToken) }
                .build()
        }

        val result = flow.refreshAuthTokens.value.sendRequest(refreshToken)
        // A retry is built only after a successful refresh that returned a value; otherwise null
        // means no retry.
        return if (result is Success<*> && result.value != null) {
            return response.request.newBuilder()
                .also { b_2.f(it, flow.userManager.getCachedUser()?.token) }
                .build()
        } else {
            null
        }
    }
}
