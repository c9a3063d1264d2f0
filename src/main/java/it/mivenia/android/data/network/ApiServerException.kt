package it.mivenia.android.data.network

import http.ApiResponse2
import http.body
import http.errorBody
import app.serialization.ApiError

/**
 * Exception representing an unexpected response from server.
 */
class ApiServerException : Exception {
    /**
     * Creates an exception for the given [ApiResponse2] object.
     *
     * @param adsApiResponse the response generating the error.
     */
    constructor(adsApiResponse: ApiResponse2) : super(bodyMessage(adsApiResponse))

    /**
     * Creates an exception for the given [ApiError] object.
     *
     * @param apiError the error generating the error.
     */
    constructor(apiError: ApiError?) : super(errorMessage(apiError))

    /**
     * Creates an exception converting a raw string error message.
     *
     * @param message the message to show.
     */
    constructor(message: String?) : super(message)

    companion object {
        /**
         * Extracts a well formatted error message from error body.
         *
         * @param adsApiResponse response to get error body from.
         * @return An error message as string.
         */
        private fun bodyMessage(adsApiResponse: ApiResponse2): String {
            if (adsApiResponse.errorBody != null) {
                return adsApiResponse.errorBody!!.string()
            }
            return adsApiResponse.body?.toString() ?: "Missing response body"
        }

        /**
         * Extracts a well formatted error message from error body.
         *
         * @param apiError error od body responsex.
         * @return An error message as string.
         */
        private fun errorMessage(apiError: ApiError?): String {
            if (apiError == null) {
                return "Missing response body"
            }
            return if (apiError.message != null) {
                apiError.message.toString()
            } else apiError.toString()
        }
    }
}
