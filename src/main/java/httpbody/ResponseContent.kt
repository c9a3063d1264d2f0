package httpbody

/** The body of an HTTP response, under the name the response converters read. */
typealias ResponseContent = okhttp3.ResponseBody
