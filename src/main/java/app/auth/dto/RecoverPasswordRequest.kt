/*
 * Serializable request body whose single field is an email address.
 */
package app.auth.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecoverPasswordRequest(
    val email: String,
)
