package http

import okhttp3.ResponseBody

/**
 * The error body of a failed Retrofit response, read as a property.
 */
val retrofit2.Response<*>.errorBody: ResponseBody?
    get() = errorBody()

/**
 * The converted body of a successful Retrofit response, read as a property.
 */
val <T> retrofit2.Response<T>.body: T?
    get() = body()
