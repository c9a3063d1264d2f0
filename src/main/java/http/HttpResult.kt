package http

import okhttp3.ResponseBody

/** The HTTP response an interceptor gets back from the rest of the OkHttp chain. */
typealias HttpResult = okhttp3.Response

/** The body the built response will carry; null for none. */
var okhttp3.Response.Builder.body: ResponseBody?
    get() = build().body
    set(value) {
        body(value)
    }
