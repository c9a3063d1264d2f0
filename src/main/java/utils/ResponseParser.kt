package utils

import apiresponses.toApiError
import app.serialization.ApiError
import retrofit2.Response

/** Reads the parts of a network response that the profile calls hand on. */
object ResponseParser {

    /** The headers of [response], by name, each with its values in the order received. */
    fun collectHeaders(response: Response<*>): Map<String, List<String>> = response.headers().toMultimap()

    /** The error the server sent in the body of the failed [response]; null when it sent none. */
    fun parseError(response: Response<*>): ApiError? = response.toApiError()
}
