package http

/** The body of an HTTP response, as OkHttp streams it; read it once and close it. */
typealias ResponseBody = okhttp3.ResponseBody
