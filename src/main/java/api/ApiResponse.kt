package api

/**
 * The HTTP response of an API call (status, headers and the converted body), under the name the
 * sync repositories use: Retrofit's [retrofit2.Response].
 */
typealias ApiResponse<T> = retrofit2.Response<T>
