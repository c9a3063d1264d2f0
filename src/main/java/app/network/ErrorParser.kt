package app.network

import apierrors.ApiErrorParser
import app.serialization.ApiError
import retrofit2.Response

/**
 * Reads the error body of a failed call, as [ApiErrorParser] does, for callers that may hold no
 * response at all.
 */
object ErrorParser {

    /** The error body of [response] as an ApiError, or null when there is no response or body. */
    @JvmStatic
    fun parse(response: Response<*>?): ApiError? = response?.let { ApiErrorParser.parse(it) }
}
