package app.navigation

import app.analytics2.EntryPoint

/**
 * Login action whose login type defaults to 0.
 */
data class Login(
        // Always 0 for this action
        val loginType: Int = 0,
        val loginFrom: Int?,
        val entryPoint: EntryPoint?
) : NavigationAction
