package app.login3

import app.auth.event.AuthProvider
import app.social.SocialUser

/**
 * Activity hosting the choice of the login method.
 */
interface ChoiceOwner {

    fun handleBack()

    /** The user chose the social account [user]. */
    fun onUserSelected(user: SocialUser?)

    fun onLoginFinished()

    /** The user logged in, or signed up when [isSignup], with [signInMethod]. */
    fun onLoginSuccess(isSignup: Boolean, signInMethod: AuthProvider?)

    fun showEmailFragment()
}
