package calls

import accountapi.AccountApi
import java.io.IOException
import java.util.concurrent.Callable

/**
 * The account call a session step sends: the logout of [api], run on the calling thread when the
 * deferred stream is subscribed. A response other than 2xx fails the stream, so an awaiting caller
 * learns that the call did not go through; the response body itself is not kept.
 */
class ApiCall(private val api: AccountApi) : Callable<Unit> {

    override fun call() {
        val response = api.logout().execute()
        if (!response.isSuccessful) {
            throw IOException("Account call failed with HTTP ${response.code()}")
        }
    }
}
