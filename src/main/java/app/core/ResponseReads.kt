package app.core

import retrofit2.Response

/** The body of the response; null for a failed one or an empty body. */
internal val <T> Response<T>.body: T?
    get() = body()

/** The raw HTTP response, with its status code and headers. */
internal val Response<*>.raw: okhttp3.Response
    get() = raw()

/** Whether the HTTP status is 2xx. */
internal fun okhttp3.Response.isSuccessful(): Boolean = isSuccessful
