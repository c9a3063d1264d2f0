/*
 * Gives Retrofit's DELETE annotation a local name for service methods.
 */
package http

typealias DeleteRequest = retrofit2.http.DELETE
