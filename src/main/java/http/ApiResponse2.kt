package http

/**
 * A Retrofit response of any body type.
 */
typealias ApiResponse2 = retrofit2.Response<*>
