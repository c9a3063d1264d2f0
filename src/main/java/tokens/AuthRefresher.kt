package tokens

import accountapi.AccountApi
import app.account.SessionRequestRunner
import app.helpers.ApiClients
import app.usecase.AppServiceLocator
import environment.GeohashGrid
import http.HttpClient
import io.sentry.internal.debugmeta.c_2

/**
 * Creates the refresher of the auth tokens that every API client shares, written
 * `lazy(AuthRefresher(17))`; [kind] picks what is built. 17 ([KIND_SESSION_REFRESH]): a
 * [SessionRequestRunner] sending the refresh to the account API at the main adapter's base URL, with the
 * installation id kept in the application's preferences (the same build as
 * app.dispatch7.SwitchFunction0's kind 17).
 */
class AuthRefresher(private val kind: Int) : () -> SessionRequestRunner {

    override fun invoke(): SessionRequestRunner = when (kind) {
        KIND_SESSION_REFRESH -> {
            val application = AppServiceLocator.application()
            val config = AppServiceLocator.config()
            // The refresh has a client of its own: the main client's session interceptors, on a refused refresh
            // (401), would wait on another thread for the lock that the request being refreshed holds.
            val api = ApiClients.createRetrofit(GeohashGrid(config, application).resolveBaseUrl() + config.getApiVersionPrefix(), HttpClient(ApiClients.newClientBuilder()))
                .create(AccountApi::class.java)
            SessionRequestRunner(api, c_2(application))
        }
        else -> throw IllegalArgumentException("No token refresher of kind $kind")
    }

    companion object {
        const val KIND_SESSION_REFRESH = 17
    }
}
