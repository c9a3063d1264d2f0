/*
 * Names Retrofit's Body annotation, whose parameter a converter writes as the request body.
 */
package httpapi

typealias BodyParam = retrofit2.http.Body
