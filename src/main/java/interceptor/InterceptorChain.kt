package interceptor

/** The chain an OkHttp interceptor gets: the request so far and the rest of the interceptors. */
typealias InterceptorChain = okhttp3.Interceptor.Chain
