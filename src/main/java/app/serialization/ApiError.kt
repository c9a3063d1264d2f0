package app.serialization

import kotlinx.serialization.Serializable

/**
 * Error body of a failed call to the web service.
 */
@Serializable
data class ApiError(val message: String? = null)
