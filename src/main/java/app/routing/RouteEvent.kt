package app.routing

/**
 * A web page the main screen opens (its type, url, entry point and "from" tracking query), under
 * the name the screens send it to the main activity with.
 */
typealias RouteEvent = webview.WebPageArgs
