package Rd

/** The error body of a failed web-service call. */
typealias ApiError = app.serialization.ApiError
