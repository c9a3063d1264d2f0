package http

/** An HTTP request as OkHttp sends it. */
typealias Request = okhttp3.Request

/** Sets the header [name] to [value], replacing any value it already had. */
fun okhttp3.Request.Builder.setHeader(name: String, value: String): okhttp3.Request.Builder =
    header(name, value)
