package pm

/** OkHttp's media type under the name request bodies use. */
typealias x_2 = okhttp3.MediaType
