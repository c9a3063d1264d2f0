/*
 * Names Retrofit's QueryMap annotation, whose map parameter becomes the URL's query parameters.
 */
package httpapi

typealias QueryMapParam = retrofit2.http.QueryMap
