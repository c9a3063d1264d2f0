/*
 * Names Retrofit's Path annotation, which fills a URL placeholder from a parameter.
 */
package http

typealias PathParam = retrofit2.http.Path
