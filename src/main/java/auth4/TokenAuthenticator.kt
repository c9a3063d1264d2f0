package auth4

import app.account.RefreshAuthTokens
import app.di.LazyDelegate
import app.login2.UserManager
import app.logging2.Logger
import app.logging2.Logger3
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of a bearer-authenticated client: the request is sent again with the token the
 * user holds now, refreshing it first (with [refreshAuthTokens], under [mutex], shared with the
 * interceptors of the same client) when the rejected token is still the current one. Gives up
 * (null) when the request carried no token, the user has no refresh token, the refresh fails (the
 * user is then signed out), or the request was already answered once by this authenticator.
 */
class TokenAuthenticator : Authenticator {

    lateinit var userProvider: UserManager
    lateinit var refreshAuthTokens: LazyDelegate<RefreshAuthTokens>
    /** The token store of the client, created on first use. */
    lateinit var tokenStore: Lazy<Any>
    lateinit var mutex: ReentrantLock
    lateinit var logger: Logger

    /** The user manager the refresh reads the tokens from; same as [userProvider]. */
    val userManager: UserManager
        get() = userProvider

    /**
     * The logout use case, run when the tokens cannot be refreshed: the service the client creates
     * on first use ([tokenStore]), as the bearer interceptor of the same client gets it.
     */
    @Suppress("UNCHECKED_CAST")
    val logoutUseCase: LazyDelegate<app.helpers.Logout>
        get() = tokenStore as LazyDelegate<app.helpers.Logout>

    override fun authenticate(route: Route?, response: Response): Request? {
        // A second 401 for the same request means the fresh token was refused as well.
        if (response.priorResponse != null) return null
        val header = response.request.header("Authorization") ?: return null
        val expectedToken = header.removePrefix("Bearer ")
        val refreshToken = userProvider.getCachedUser()?.refreshToken ?: return null
        return mutex.withLock {
            Logger3.warn("TokenAuthenticator", "authenticating again after a 401")
            runBlocking { LoginTokenRefreshLambda(this@TokenAuthenticator, expectedToken, refreshToken, response)() ?: SessionLogoutLambda(this@TokenAuthenticator)() }
        }
    }
}
