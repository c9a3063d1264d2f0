/*
 * Recovers from an auth failure once the caller holds the session lock, by comparing the cookies
 * stored now with those seen when the request failed. It then either resends the request with the
 * newer cookies or asks the refresh runner for new ones. Before each resend the failed response is
 * closed and the request is rebuilt with a replaced Cookie header. When no resend is possible, the
 * original failed response is returned unchanged.
 */
package session

import app.logging2.Logger2
import app.usecase.ErrorState
import app.usecase.Success
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.core.models.data.auth.SessionCookie
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class CookieRefreshLambda(
    private val session: SessionRefresher,
    private val oldCookies: List<SessionCookie>?,
    private val response: Response,
    private val chain: Interceptor.Chain,
    private val request: Request
) {
    suspend fun invokeSuspend(): Response {
            val currentUser = session.userStore.currentUser()
            val currentCookies = currentUser?.sessionCookies
            val currentRefreshToken = currentUser?.refreshToken
            // Another request may have refreshed while this one waited for the lock; then the
            // stored cookies differ from oldCookies and a second refresh is skipped.
            if (currentCookies != oldCookies || currentRefreshToken == null) {
                // Cookies changed in the meantime or there is no refresh token: retry with the current cookies
                if (currentCookies == null) return response
                val requestBuilder = request.newBuilder()
                // header() replaces any existing Cookie value, so the stale cookies are not sent
                // alongside the current ones.
                requestBuilder.header("Cookie", s1_2.y(currentCookies!!))
                // The failed response must be closed before proceeding again, or its connection
                // stays held.
                response.close()
                return chain.proceed(requestBuilder.build())
            }

            Logger2.info("ApiSessionInterceptor", "Session cookies expired, executing a new refresh token")
            when (val newCookies = session.refreshAuthTokens.value.sendRequest(currentRefreshToken)) {
                is ErrorState -> {
                    Logger2.info("ApiSessionInterceptor", newCookies.exception.message ?: "No message")
                    Logger2.info("ApiSessionInterceptor", "Refresh token is failed, better return to login form")
                }
                is Success<*> -> {
                    // The new cookies are read back from the user store rather than from the
                    // Success value, so they must have been saved there during sendRequest.
                    session.userStore.currentUser()?.sessionCookies?.let {
                        val requestBuilder = request.newBuilder()
                        requestBuilder.header("Cookie", s1_2.y(it))
                        response.close()
                        return chain.proceed(requestBuilder.build())
                    }
                }
                else -> Unit
            }
            // Reached on refresh error, or when no user or cookies are stored after success.
            return response
    }
}
