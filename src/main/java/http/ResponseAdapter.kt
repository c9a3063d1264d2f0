package http

/**
 * Turns the Retrofit call of a service method into the value the method returns (a future, a
 * flow, ...); [responseType] is the body type the converters read.
 */
typealias ResponseAdapter = retrofit2.CallAdapter<Any?, Any>
