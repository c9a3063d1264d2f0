package apierrors

import app.serialization.ApiError
import retrofit2.Response
import serialization.config.JsonConfig

/**
 * Reads the error body of failed web service calls.
 */
object ApiErrorParser {
    /**
     * The error body of response as an ApiError, or null when there is none or it cannot be read.
     */
    @JvmStatic
    fun parse(response: Response<*>): ApiError? = runCatching {
        response.errorBody()?.string()?.let { JsonConfig.json.decodeFromString(ApiError.serializer(), it) }
    }.getOrNull()
}
