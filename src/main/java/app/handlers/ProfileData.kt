package app.handlers

import app.config.AppConfig
import app.core.FilterCheckRepositories
import app.login2.LogoutListener
import app.login2.UserManager

/**
 * What the profile and login flows work with: the account repositories, the signed-in user, the
 * listeners told on logout and the app configuration.
 */
class ProfileData(
    /** The repositories of the account: authentication, user info and their batching. */
    val entryPointMap: FilterCheckRepositories,
    /** The manager of the signed-in user. */
    val entryPoint: UserManager,
    /** Listeners told when the user logs out, one per feature, in a fixed order. */
    val cardState: List<LogoutListener>,
    /** The app configuration. */
    val brandMatcher: AppConfig
)
