/*
 * Retrofit's Headers annotation renamed; it adds fixed headers to a service method's requests.
 */
package network.annotations

typealias HeadersAnnotation = retrofit2.http.Headers
