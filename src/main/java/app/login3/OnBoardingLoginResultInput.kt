package app.login3

import app.social.SocialUser

/**
 * Input of the login opened from the onboarding; [socialUser] is the account chosen, if any.
 */
data class OnBoardingLoginResultInput(
    val loginType: Int,
    val socialUser: SocialUser?,
)
