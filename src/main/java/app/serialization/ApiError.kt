package app.serialization

import kotlinx.serialization.Serializable

/**
 * Error body of a failed call to the web service; [code] is the server's error code, such as
 * "409-1", when it sends one.
 */
@Serializable
data class ApiError(val message: String? = null, val code: String? = null)
