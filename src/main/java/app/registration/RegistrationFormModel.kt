package app.registration

import app.auth.event.AuthProvider
import app.auth.event.EmailLoginMethod
import app.social.SocialUser

data class RegistrationFormModel(
    val socialUser: SocialUser?,
    val name: String,
    val surname: String,
    val email: String,
    val phone: String?,
    val password: String?,
    val deviceFingerprint: String?,
    val isCommercialConsentEnabled: Boolean,
    val isNewsletterContentEnabled: Boolean
) {

    /**
     * It determines the user session depending on his sign up method: email vs social
     */
    fun getUserSession(): AuthProvider {
        // Social sign-ups use their provider as the session; any form without a social user falls
        // back to email login.
        return socialUser?.provider ?: EmailLoginMethod.EMAIL
    }

}
