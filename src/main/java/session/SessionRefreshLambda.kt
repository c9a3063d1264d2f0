/*
 * Sends the request and, only on a 401 or 403 for a logged-in user with a refresh token, hands the
 * failed response to CookieRefreshLambda under the shared lock; any other response is returned
 * unchanged.
 */
package session

import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal suspend fun SessionRefreshLambda(
    chain: Interceptor.Chain,
    session: CookieRefreshLambdaSession,
): Response {
    val response = chain.proceed(chain.request())
    val code = response.code
    if (code == 401 || code == 403) {
        val user = session.userStore.currentUser()
        if (user != null) {
            val refreshToken = user.refreshToken
            if (user.isLoggedIn && refreshToken != null) {
                val oldCookies = user.sessionCookies
                val request = chain.request()
                // Only one request at a time may refresh the session
                return session.mutex.withLock {
                    runBlocking {
                        CookieRefreshLambda(session, oldCookies, response, chain, request).invokeSuspend()
                    }
                }
            }
        }
    }
    return response
}

private typealias CookieRefreshLambdaSession = SessionRefresher
