package http

/** Watches, rewrites or short-circuits the requests of an OkHttp client and their responses. */
typealias Interceptor = okhttp3.Interceptor
