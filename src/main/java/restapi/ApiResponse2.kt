package restapi

import okhttp3.Response
import okhttp3.ResponseBody

/**
 * A finished API call: the raw HTTP response, whose headers carry the session cookies, and the
 * error body of a failed call.
 */
class ApiResponse2(
    @JvmField val rawResponse: Response,
    @JvmField val body: ResponseBody?
)
