package app.results

import apiresponses.toApiError
import it.mivenia.android.data.network.ApiServerException
import retrofit2.Response

/** Reading the value of a network response. */
object Results {

    /**
     * The body of a successful [response]. A failed response throws ApiServerException with the
     * error the server sent, and a successful one without a body throws it too.
     */
    @JvmStatic
    fun <T> valueOrThrow(response: Response<T>): T {
        if (!response.isSuccessful) throw ApiServerException(response.toApiError())
        return response.body() ?: throw ApiServerException("Missing response body")
    }
}
