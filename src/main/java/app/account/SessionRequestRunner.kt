package app.account

import api.AccountApi
import app.usecase.Result2
import io.sentry.internal.debugmeta.c_2
import app.usecase.ErrorState
import app.usecase.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.TokenRequest

/**
 * The account calls of the session: the token refresh ([sendRequest]) and, as the
 * [LoginRepository] the logout use case sends its remote logout to, [fetch].
 */
public class SessionRequestRunner(
    override val api: AccountApi,
    override val session: c_2,
) : LoginRepository {
    /**
     * Exchanges the refresh token for a new one, sending the session's device value with it.
     */
    suspend fun sendRequest(refreshToken: String): Result2<*> {
        val request = TokenRequest(refreshToken, session.z())
        return api.requestToken(request)
    }

    /**
     * Sends the remote logout of the user [value] (the user id) and gives its outcome: a Success
     * once the server answered, an ErrorState holding the failure; or COROUTINE_SUSPENDED while
     * the call runs, [continuation] then getting the outcome.
     */
    override fun fetch(value: Long, continuation: Continuation<Any?>): Any? =
        suspend { remoteLogout() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun remoteLogout(): Any = try {
        withContext(Dispatchers.IO) { api.logout().execute() }
        Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorState(e)
    }
}
