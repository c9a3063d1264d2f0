package request

import app.auth.event.AuthProvider
import app.registration.RegistrationFormModel

/**
 * A sign-up request as the registration screen sends it: the filled-in [form], with the consents
 * and the sign-in method the tracking events report.
 */
class RegistrationRequest(val form: RegistrationFormModel) {

    /** Whether the user agreed to commercial messages. */
    val commercialConsent: Boolean
        get() = form.isCommercialConsentEnabled

    /** Whether the user subscribed to the newsletter. */
    val newsletterConsent: Boolean
        get() = form.isNewsletterContentEnabled

    /** How the user signs up: the social provider of a social sign-up, else email. */
    fun signInMethod(): AuthProvider = form.getUserSession()
}
