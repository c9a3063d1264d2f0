package app.network

/** The response of a web service call. */
typealias ApiResponse<T> = retrofit2.Response<T>
