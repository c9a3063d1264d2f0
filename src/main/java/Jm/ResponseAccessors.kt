package Jm

import okhttp3.ResponseBody
import retrofit2.Response

/*
 * Short accessors of Retrofit and OkHttp responses, imported by name where used.
 */

/** The raw HTTP response behind a Retrofit response. */
val <T> Response<T>.a: okhttp3.Response
    get() = raw()

/** The decoded body, or null for an unsuccessful response. */
val <T> Response<T>.b: T?
    get() = body()

/** True for a 2xx status. */
fun okhttp3.Response.h(): Boolean = isSuccessful

/** The HTTP status code. */
val okhttp3.Response.d: Int
    get() = code

/** The whole body as text; this consumes the body. */
fun ResponseBody.k(): String = string()
