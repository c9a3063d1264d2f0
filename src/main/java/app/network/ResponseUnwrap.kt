package app.network

import app.serialization.ApiError
import it.mivenia.android.data.network.ApiServerException
import kotlinx.serialization.json.Json
import retrofit2.Response

private val errorJson = Json { ignoreUnknownKeys = true }

/**
 * The body of a successful response. A failed response, or a successful one without a body,
 * throws [ApiServerException] with the error the server sent, if it could be read.
 */
fun <T> Response<T>.unwrapResponse(): T {
    if (isSuccessful) {
        body()?.let { return it }
    }
    val apiError = errorBody()?.string()?.let { text ->
        runCatching { errorJson.decodeFromString(ApiError.serializer(), text) }.getOrNull()
    }
    throw ApiServerException(apiError)
}
