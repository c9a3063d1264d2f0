/*
 * Names Retrofit's Headers annotation, which adds fixed header lines to a method's requests.
 */
package httpapi

typealias HeadersAnnotation = retrofit2.http.Headers
