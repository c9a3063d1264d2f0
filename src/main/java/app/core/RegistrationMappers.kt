package app.core

import app.auth.dto.AuthRegistrationRequest
import app.registration.RegistrationFormModel
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.z1_2
import it.mivenia.android.model.entity.User
import registration.RegistrationResult

/**
 * The sign-up request of the registration form [form]. A form from a social account sends that
 * account's mode, type and user id and no password; an e-mail form sends its password. The
 * consents are sent as the user gave them; a missing device fingerprint is sent empty.
 */
fun T1_2.v(form: RegistrationFormModel): AuthRegistrationRequest {
    val social = form.socialUser
    return AuthRegistrationRequest(
        email = form.email,
        firstName = form.name,
        lastName = form.surname,
        password = if (social == null) form.password else null,
        newsletter = form.isNewsletterContentEnabled,
        phoneNumber = form.phone,
        deviceFingerprint = form.deviceFingerprint.orEmpty(),
        accountType = social?.accountType,
        marketing = form.isCommercialConsentEnabled,
        mode = social?.mode,
        externalUserId = social?.userId,
    )
}

/**
 * The user that a successful registration [result] signs in: the account's profile from the
 * response, with the session tokens when the response carries them. It is not stored yet (no
 * id), and becomes the current, non-anonymous user.
 */
fun z1_2.N(result: RegistrationResult): User {
    val response = result.response
    return User(
        null,
        response.name,
        response.surname,
        false,
        true,
        null,
        response.phone,
        response.email,
        null,
        null,
        null,
        response.email,
        null,
        null,
        response.uuid,
        response.authentication?.token,
        response.authentication?.refreshToken,
        null,
        null,
        0,
    )
}
