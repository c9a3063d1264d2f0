/*
 * Holds the login helpers and the in-progress flag that LoginResultHandler checks and clears.
 */
package app.fragment

import app.login2.UserManager

class LoginState(val userManager: UserManager, val launchLogin: LoginFlowProvider, val onLoginResult: ViewModelFactory) {
    var awaitingLogin: Boolean = false
}
