package requests

import app.auth.dto.SocialLoginRequest

typealias SocialRequest = SocialLoginRequest

/**
 * A social login request for [socialToken] sent from the device [deviceFingerprint], with no
 * account type.
 */
fun SocialRequest(socialToken: String, deviceFingerprint: String): SocialRequest =
    SocialLoginRequest(socialToken = socialToken, deviceFingerprint = deviceFingerprint)
