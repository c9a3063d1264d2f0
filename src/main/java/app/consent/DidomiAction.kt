/*
 * Opens a Didomi consent screen for the given activity. PREFERENCES shows the preferences view,
 * and any other action code forces the consent notice.
 */
package app.consent

import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class DidomiAction(
    private val manager: DidomiConsentManager,
    private val activity: FragmentActivity,
    private val action: Int
) : DidomiCallable {

    companion object {
        const val PREFERENCES = 0
    }

    override fun call() {
        when (action) {
            PREFERENCES -> manager.didomi.showPreferences(activity)
            else -> manager.didomi.forceShowNotice(activity)
        }
    }
}
