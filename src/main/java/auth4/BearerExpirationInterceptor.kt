/*
 * Before a request leaves, checks whether the cached bearer token has expired and, if so,
 * refreshes it while holding the shared ReentrantLock. If the refresh fails with a
 * RefreshTokenError marked fromLogin, it logs the user out. The lock check is double-checked:
 * expiry is tested once without the lock and again inside it, so threads queued behind a refresh
 * don't repeat it. Headers are never changed here; the same request is always passed to
 * chain.proceed.
 */
package auth4

import app.account.RefreshAuthTokens
import app.core.TokenDataHolder
import app.di.LazyDelegate
import app.helpers.Logout
import app.login2.UserManager
import app.logging2.Logger
import app.logging2.Logger3
import app.usecase.ErrorState
import it.mivenia.android.profile.data.RefreshTokenError
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class BearerExpirationInterceptor(
    private val userProvider: UserManager,
    private val refreshAuthTokens: LazyDelegate<RefreshAuthTokens>,
    private val tokenStore: TokenDataHolder,
    private val logoutUseCase: LazyDelegate<Logout>,
    private val mutex: ReentrantLock,
    private val logger: Logger
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.encodedPath
        if (url.contains("auth/v1/login") || url.contains("auth/v1/logout")) {
            Logger3.warn("BearerExpirationInterceptor", "not check if token is expired in auth apis")
        } else {
            val token = userProvider.getCachedUser()?.token
            // This first check takes no lock, so requests with a valid token never wait on the
            // mutex.
            if (tokenStore.isTokenExpired(token)) {
                // multithread case + 401
                mutex.withLock {
                    val user = userProvider.getCachedUser()
                    val lastToken = user?.token
                    val refreshToken = user?.refreshToken
                    // The token is re-read inside the lock. If another thread refreshed it while
                    // this one waited, isExpired is now false and no second refresh is sent.
                    val isExpired = tokenStore.isTokenExpired(lastToken)
                    // check if refresh token is available
                    if (isExpired && refreshToken != null) {
                        Logger3.warn("BearerExpirationInterceptor", "executing a refresh token")
                        // runBlocking holds the OkHttp thread, and the lock, until the refresh
                        // finishes. Other requests with expired tokens wait here.
                        val result = runBlocking { refreshAuthTokens.value.sendRequest(refreshToken) }
                        // Only this exact failure triggers a logout. Any other error, or a missing
                        // refresh token, still lets the request through.
                        if (result is ErrorState &&
                            result.exception is RefreshTokenError &&
                            (result.exception as RefreshTokenError).fromLogin
                        ) {
                            Logger3.warn("BearerExpirationInterceptor", "executing a logout")
                            runBlocking { logoutUseCase.value.sync() }
                            Logger3.warn("BearerExpirationInterceptor", "in case of agent, restart the app")
                        }
                    }
                    // Returning inside withLock releases the lock. The request goes out whether
                    // the refresh succeeded, failed or was skipped.
                    return chain.proceed(chain.request())
                }
            }
        }
        return chain.proceed(chain.request())
    }


}
