/*
 * Serializable login body carrying email, password and a device fingerprint, all required.
 */
package app.auth.dto

import kotlinx.serialization.Serializable

@Serializable
data class EmailLoginRequest(
    val email: String,
    val password: String,
    val deviceFingerprint: String
)
