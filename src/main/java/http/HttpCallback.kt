package http

/** Told when an HTTP call sent through OkHttp gets its response or fails. */
typealias HttpCallback = okhttp3.Callback
