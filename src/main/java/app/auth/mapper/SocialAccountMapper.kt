package app.auth.mapper

import app.auth.dto.SocialSignUpRequest
import auth.model.SocialLoginFormModel

/** Builds the sign-up of a social account from the social login that found no account. */
object SocialAccountMapper {

    /** The account of [form]'s social user, signed up with the same token and device. */
    fun toSocialAccount(form: SocialLoginFormModel): SocialSignUpRequest = SocialSignUpRequest(
        name = form.socialUser.name,
        surname = form.socialUser.surname,
        email = form.socialUser.mail,
        accountType = form.socialUserName,
        socialToken = form.socialUserId.orEmpty(),
        deviceFingerprint = form.deviceFingerprint,
    )
}
