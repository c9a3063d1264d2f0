/*
 * Names Retrofit's Headers annotation apart from this package's own Headers class.
 */
package http

typealias HeadersAnnotation = retrofit2.http.Headers
