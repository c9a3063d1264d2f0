package calls

/** The HTTP response of a Retrofit call. */
typealias RemoteResponse = retrofit2.Response<Any?>
