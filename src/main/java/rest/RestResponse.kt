package rest

/** The response of a Retrofit call, with its converted body. */
typealias RestResponse = retrofit2.Response<Any?>
