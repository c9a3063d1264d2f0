package network

/** A Volley request. */
typealias NetworkRequest<T> = com.android.volley.Request<T>
