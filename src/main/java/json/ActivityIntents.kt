package json

import retrofit2.HttpException
import retrofit2.Response

/**
 * Reads Retrofit responses.
 */
object ActivityIntents {

    /**
     * The body of a successful [response]; an unsuccessful one throws [HttpException], and a
     * successful one without a body throws [IllegalStateException].
     */
    @JvmStatic
    fun <T> toJsonElement(response: Response<T>): T {
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return checkNotNull(response.body()) { "Response body is null" }
    }
}
