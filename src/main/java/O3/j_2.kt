package O3

/** A Volley request: its URL, method, headers, body and timeout, as the URL connection stack sends it. */
typealias j_2 = com.android.volley.Request<*>
