/*
 * OkHttp interceptor that holds the user store, the lazily created refresh runner and the lock
 * shared by the session retry code.
 */
package session

import app.account.SessionRequestRunner
import app.logging2.Logger
import app.user.UserStore
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class SessionRefresher constructor(
    val userStore: UserStore,
    val refreshAuthTokens: Lazy<SessionRequestRunner>,
    val mutex: ReentrantLock,
    val logger: Logger,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking bridges OkHttp's blocking intercept call to the suspending handler, holding
        // the calling thread until the response is ready.
        return runBlocking { SessionRefreshLambda(chain, this@SessionRefresher) }
    }
}
