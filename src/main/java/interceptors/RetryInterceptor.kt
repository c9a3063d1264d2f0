package interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request again when it fails with an I/O error or when [shouldRetry] finds its response
 * worth another try, at most [maxRetries] extra times; the last response (or error) is returned.
 */
class RetryInterceptor(private val shouldRetry: (Response) -> Boolean) : Interceptor {

    /** Extra attempts after the first one; 0 sends each request once. */
    @JvmField
    var maxRetries: Int = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var attempt = 0
        while (true) {
            val response: Response
            try {
                response = chain.proceed(request)
            } catch (e: IOException) {
                if (attempt >= maxRetries || chain.call().isCanceled()) throw e
                attempt++
                continue
            }
            if (attempt >= maxRetries || !shouldRetry(response)) {
                return response
            }
            // The body of a response that is thrown away must be closed before the next try.
            response.close()
            attempt++
        }
    }
}
