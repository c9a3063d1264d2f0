package rest

import okhttp3.Response

/** A Retrofit call that converts the raw HTTP response it gets into its typed response. */
interface RestCall : retrofit2.Call<Any?> {

    /** [rawResponse] with its body converted; throws when the body cannot be converted. */
    fun parseResponse(rawResponse: Response): RestResponse
}
