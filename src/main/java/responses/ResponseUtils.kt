package responses

import http.ApiResponse2
import it.mivenia.android.data.network.ApiServerException

/** Reading the web service's answers. */
object ResponseUtils {

    /**
     * The body of a successful [response]; an error response, or a successful one without a body,
     * throws an [ApiServerException] carrying the server's message.
     */
    @JvmStatic
    fun bodyOrThrow(response: ApiResponse2): Any {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw ApiServerException(response)
        }
        return body
    }
}
