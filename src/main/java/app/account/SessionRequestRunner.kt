package app.account

import api.AccountApi
import app.usecase.Result2
import io.sentry.internal.debugmeta.c_2
import requests.TokenRequest

public class SessionRequestRunner(
    @JvmField val api: AccountApi,
    @JvmField val session: c_2,
) {
    /**
     * Exchanges the refresh token for a new one, sending the session's device value with it.
     */
    suspend fun sendRequest(refreshToken: String): Result2<*> {
        val request = TokenRequest(refreshToken, session.z())
        return api.requestToken(request)
    }
}
