package profile.webview

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.activityViewModels

/**
 * The page commands of [fragment] that take no value, chosen by [kind]: 0, the profile was saved,
 * so the screen closes handing the "saved" command back; any other kind, the account was deleted,
 * so the user is logged out (the screen then closes with the logout command).
 */
class ChoiceOwner(
    private val fragment: WebViewProfileFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.activity?.let { activity ->
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("command", "saved"))
                activity.finish()
            }
            else -> {
                val viewModel by fragment.activityViewModels<ProfileViewModel>()
                viewModel.logout()
            }
        }
    }
}
