package app.api

/** The outcome of an API call: the [value] it answered with, or the [error] it failed with. */
class ApiResponse private constructor(val value: Any?, val error: Throwable?) {

    /** True when the call answered. */
    fun isSuccess(): Boolean = error == null

    companion object {
        /** A call that answered with [value]. */
        @JvmStatic
        fun success(value: Any?): ApiResponse = ApiResponse(value, null)

        /** A call that failed with [error]. */
        @JvmStatic
        fun failure(error: Throwable): ApiResponse = ApiResponse(null, error)
    }
}
