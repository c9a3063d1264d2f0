package network

/** A parsed Volley response: a result or an error. */
typealias NetworkResponse<T> = com.android.volley.Response<T>
