package chain

/** The chain an OkHttp interceptor gets: the request so far and the rest of the interceptors. */
typealias Chain = okhttp3.Interceptor.Chain
