package app.navigation

import app.analytics2.EntryPoint
import app.main.LoginFrom

/**
 * Login action whose login type defaults to 0.
 */
data class Login(
        // Always 0 for this action
        val loginType: Int = 0,
        val loginFrom: Int?,
        val entryPoint: EntryPoint?
) : NavigationAction {

    /**
     * A login asked from the page [from]; the login screens carry the page as its code, the
     * constant's position in [LoginFrom].
     */
    constructor(from: LoginFrom, entryPoint: EntryPoint?) : this(0, from.ordinal, entryPoint)
}
