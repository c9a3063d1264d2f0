/*
 * Serves two roles chosen by id. With 0 it builds the fragment's LoginState, wiring in a login
 * launcher (id 1) and a result callback. With any other id it starts the login activity from the
 * messages-list entry point and returns false.
 */
package app.fragment

import app.analytics2.EntryPoint
import app.helpers.CommonHelpers
import it.mivenia.android.profile.login.LoginActivity

class LoginFlowProvider(private val fragment: ComposeFragment, private val id: Int) : Function0<Any> {
    override fun invoke(): Any {
        val composeFragment = this.fragment
        if (id == 0) {
            return LoginState(composeFragment.userManager, LoginFlowProvider(composeFragment, 1), ViewModelFactory(composeFragment, 1))
        }
        val launcher = composeFragment.launcher
        val intent = LoginActivity.createIntent(composeFragment.requireActivity(), 0, EntryPoint.MessagesList, loginFrom = 2)
        CommonHelpers.launchIntent(launcher, intent, composeFragment.requireActivity())
        return false
    }
}
