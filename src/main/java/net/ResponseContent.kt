package net

/** The body of an HTTP response, read once as bytes, a stream or characters. */
typealias ResponseContent = okhttp3.ResponseBody
