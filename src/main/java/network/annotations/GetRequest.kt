/*
 * Retrofit's GET annotation renamed; it marks a service method as an HTTP GET.
 */
package network.annotations

typealias GetRequest = retrofit2.http.GET
