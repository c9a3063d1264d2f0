/*
 * Names Retrofit's GET annotation, which marks a service method as HTTP GET.
 */
package http

typealias GetRequest = retrofit2.http.GET
