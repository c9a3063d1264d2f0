package util

import retrofit2.HttpException
import retrofit2.Response

/**
 * The body of a successful response; an error status throws [HttpException], and a successful
 * response without a body throws [IllegalStateException].
 */
fun <T> Response<T>.requireBody(): T {
    if (!isSuccessful) throw HttpException(this)
    return body() ?: throw IllegalStateException("Response ${code()} has no body")
}
