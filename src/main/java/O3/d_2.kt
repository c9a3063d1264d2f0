package O3

/** One HTTP header (name and value) of a Volley response. */
typealias d_2 = com.android.volley.Header
