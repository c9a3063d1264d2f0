/*
 * Names Retrofit's PUT annotation, which marks a service method as HTTP PUT.
 */
package http

typealias PutRequest = retrofit2.http.PUT
