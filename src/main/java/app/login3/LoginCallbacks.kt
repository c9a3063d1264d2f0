package app.login3

import app.auth.event.AuthProvider
import app.social.SocialUser

/**
 * Callbacks of the login activity, called by its fragments: the login choice's [ChoiceOwner] and
 * the e-mail login's [LoginHost] calls are answered with the activity's own steps.
 */
interface LoginCallbacks : ChoiceOwner, LoginHost {

    /** The login ended, with [success], through [signInMethod]. */
    override fun onLoginSuccess(success: Boolean, signInMethod: AuthProvider?)

    /** The user chose the social account [socialUser]. */
    override fun onUserSelected(socialUser: SocialUser?)

    override fun showEmailFragment()

    override fun handleBack()

    fun openWebPage()

    fun openWebPageSecondary()

    fun openWebPageTertiary()

    fun onBackFromFragment()

    /** The e-mail login signed the user in with [provider]: the login succeeded. */
    override fun onSignInRequested(isSignup: Boolean, provider: AuthProvider) = onLoginSuccess(isSignup, provider)

    /** The e-mail login asks for the other ways to log in: back to the choice of the login method. */
    override fun onLoginStarted() = onBackFromFragment()

    /** The login is over: the screen is left with the e-mail method as its result. */
    override fun onLoginFinished() = handleBack()
}
