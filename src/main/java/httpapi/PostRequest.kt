/*
 * Names Retrofit's POST annotation for this package's service interfaces, marking HTTP POST
 * methods.
 */
package httpapi

typealias PostRequest = retrofit2.http.POST
