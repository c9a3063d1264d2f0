/*
 * Serializable body with a refresh token; when decoding, an absent device fingerprint becomes
 * null.
 */
package app.auth.dto

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(
    val refreshToken: String,
    val deviceFingerprint: String? = null
)
