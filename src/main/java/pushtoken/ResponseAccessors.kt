package pushtoken

import Im.ActivityIntents
import app.serialization.ApiError
import retrofit2.Response

/** The raw HTTP response behind this Retrofit response, read for its status. */
internal val <T> Response<T>.raw: okhttp3.Response
    get() = raw()

/** The decoded body, null when the call did not succeed or the body was empty. */
internal val <T> Response<T>.body: T?
    get() = body()

/** True when the HTTP status is in the 200..299 range. */
internal fun okhttp3.Response.isSuccessful(): Boolean = code in 200..299

/** The error body of [response] as an [ApiError], or null when there is none or it cannot be read. */
internal fun ActivityIntents.Companion.parseError(response: Response<*>): ApiError? =
    api.ActivityIntents.parseApiError(response)
