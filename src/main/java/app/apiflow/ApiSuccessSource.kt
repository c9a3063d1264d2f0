package app.apiflow

import app.api.ApiResponse
import java.util.concurrent.Callable

/** Gives the value [response] answered with; [kind] 1 reads an [ApiResponse]. */
class ApiSuccessSource(private val response: ApiResponse, @JvmField val kind: Int) : Callable<Any?> {
    override fun call(): Any? = response.value
}
