package api

import apierrors.ApiErrorParser
import app.serialization.ApiError
import retrofit2.Response

/**
 * Error bodies of failed web service calls, read for the network data sources.
 */
object ActivityIntents {

    /**
     * The error body of [response] as an [ApiError], or null when there is none or it cannot be
     * read.
     */
    @JvmStatic
    fun parseApiError(response: Response<*>): ApiError? = ApiErrorParser.parse(response)
}
