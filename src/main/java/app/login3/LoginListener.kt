package app.login3

import app.auth.event.AuthProvider
import app.social.SocialUser

/**
 * Events of the login screens. Each listener handles the events of its screen; the others do
 * nothing.
 */
interface LoginListener {

    /** The user asked to try again. */
    fun onRetry()

    fun onLoginStarted() {}

    /** The user chose the social account [user]. */
    fun onLoginEvent(user: SocialUser) {}

    fun onLoginFinished() {}

    /** The user asked to sign in, or to sign up when [isSignup], with [provider]. */
    fun onSignInRequested(isSignup: Boolean, provider: AuthProvider) {}

    fun onError(e: Throwable) {}

    fun onCloseRequested() {}

    /** The user cancelled the password recovery. */
    fun onCancel() {}

    fun onForgotPassword() {}

    fun onHelpRequested() {}

    fun onPrivacyAccepted() {}

    fun onRegister() {}

    fun onTermsAccepted() {}

    fun onBackPressed() {}

    /** The login ended, with [success], through [authProvider]. */
    fun onLoginResult(success: Boolean, authProvider: AuthProvider?) {}

    /** The user chose the social account [socialUser]. */
    fun onSocialLogin(socialUser: SocialUser?) {}
}
