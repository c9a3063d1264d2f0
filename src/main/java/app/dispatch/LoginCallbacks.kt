package app.dispatch

import app.auth.event.AuthProvider
import app.social.SocialUser

/**
 * What a login screen's view model reports back to the screen that hosts it: the social account
 * the user chose ([onSocialUserSelected]), the login closed without signing in ([onLoginClosed]),
 * the sign-in method the user chose ([onSignInMethodSelected]) and a login that failed
 * ([onLoginFailed]).
 */
class LoginCallbacks(
    val onSocialUserSelected: (SocialUser) -> Unit,
    val onLoginClosed: () -> Unit,
    val onSignInMethodSelected: (AuthProvider) -> Unit,
    val onLoginFailed: (Throwable) -> Unit,
)
