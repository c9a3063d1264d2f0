package app.search5

import app.serialization.ApiError
import retrofit2.Response
import apiresponses.toApiError as parseApiError

/** The raw HTTP response behind this Retrofit response, read for its status code. */
val <T> Response<T>.httpResponse: okhttp3.Response
    get() = raw()

/** The decoded body, null when the call did not succeed or the body was empty. */
val <T> Response<T>.body: T?
    get() = body()

/** The error body of this response as an ApiError, or null when there is none or it cannot be read. */
fun Response<*>.toApiError(): ApiError? = parseApiError()
