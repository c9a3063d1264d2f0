package http

/** The HTTP response of a call, as OkHttp reads it. */
typealias HttpResponse = okhttp3.Response
