/*
 * Makes OkHttp's media type usable under the pm package name.
 */
package pm

typealias MediaType = okhttp3.MediaType
