/*
 * Retrofit's Response, holding the HTTP status, headers and typed or error body, renamed here.
 */
package network

typealias ApiResponse2<T> = retrofit2.Response<T>
