/*
 * Names OkHttp's response type, the same type that HttpResponse and HttpResult alias.
 */
package http

typealias Response = okhttp3.Response
