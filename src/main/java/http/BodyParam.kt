/*
 * Names Retrofit's Body annotation, which sends a parameter as the request body.
 */
package http

typealias BodyParam = retrofit2.http.Body
