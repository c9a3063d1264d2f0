package app.apiflow

import app.api.ApiResponse
import java.util.concurrent.Callable

/**
 * Gives the error [response] failed with ([kind] 1 reads an [ApiResponse]); a response that did
 * not fail gives an IllegalStateException.
 */
class ApiErrorSource(private val response: ApiResponse, @JvmField val kind: Int) : Callable<Throwable> {
    override fun call(): Throwable = response.error ?: IllegalStateException("The API call did not fail")
}
