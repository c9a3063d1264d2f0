package apiresponses

import apierrors.ApiErrorParser
import app.serialization.ApiError
import it.mivenia.android.data.network.ApiServerException
import retrofit2.Response

/**
 * The body of a successful response; a response without one throws ApiServerException.
 */
fun <T> Response<T>.requireBody(): T = body() ?: throw ApiServerException("Missing response body")

/**
 * The error body of this response as an ApiError, or null when there is none or it cannot be read.
 */
fun Response<*>.toApiError(): ApiError? = ApiErrorParser.parse(this)
