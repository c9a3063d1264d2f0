/*
 * Names Retrofit's POST annotation, which marks a service method as HTTP POST.
 */
package http

typealias PostRequest = retrofit2.http.POST
