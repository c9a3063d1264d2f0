/*
 * Names Retrofit's GET annotation for this package's service interfaces, marking HTTP GET methods.
 */
package httpapi

typealias GetRequest = retrofit2.http.GET
