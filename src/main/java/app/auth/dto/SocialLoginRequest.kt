package app.auth.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * socialToken travels under the JSON key "token"; accountType may be absent.
 */
@Serializable
data class SocialLoginRequest(
    val accountType: String? = null,
    @SerialName(value = "token")
    val socialToken: String,
    val deviceFingerprint: String
) {
    /** A request without an account type, as the login screen sends it. */
    constructor(socialToken: String, deviceFingerprint: String) : this(null, socialToken, deviceFingerprint)
}
