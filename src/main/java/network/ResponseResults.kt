package network

import app.helpers.ApiClients
import app.serialization.ApiError
import it.mivenia.android.data.network.ApiServerException
import restapi.ApiResponse2
import retrofit2.Response

/**
 * The body of this successful response; an error response, or a successful one without a body,
 * throws an [ApiServerException] carrying the server's message.
 */
fun <T> Response<T>.bodyOrThrow(): T {
    val body = body()
    if (!isSuccessful || body == null) {
        throw ApiServerException(this)
    }
    return body
}

/** The error the server sent with this failed response, or null when its body holds none. */
fun <T> Response<T>.apiServerError(): ApiError? = ApiClients.executeRequest(ApiResponse2(raw(), errorBody()))
