package pm

/** OkHttp's response body under the name used by the sync services. */
typealias K_2 = okhttp3.ResponseBody

/** OkHttp's protocol enum under the name used by status-line parsing. */
typealias C_2 = okhttp3.Protocol
