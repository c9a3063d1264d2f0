package ad2

import retrofit2.Response

/** The raw HTTP response behind this Retrofit response, read for its status. */
internal val <T> Response<T>.raw: okhttp3.Response
    get() = raw()

/** The decoded body, null when the call did not succeed or the body was empty. */
internal val <T> Response<T>.body: T?
    get() = body()

/** True when the HTTP status is in the 200..299 range. */
internal fun okhttp3.Response.isSuccessful(): Boolean = code in 200..299

/** The JSON object of an answer as decoded, read key by key. */
internal val Map<String, Any>.raw: Map<String, Any>
    get() = this
