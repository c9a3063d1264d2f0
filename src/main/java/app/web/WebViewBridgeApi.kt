package app.web

/** The JavaScript commands a web view screen carries out, under the name its fragments implement. */
typealias WebViewBridgeApi = JsBridgeApi
