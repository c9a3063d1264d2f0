package privacy

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.AdapterView
import io.didomi.sdk.Didomi
import it.mivenia.android.privacy.presentation.LicensesActivity
import it.mivenia.android.privacy.presentation.TermsPrivacyActivity
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import utils.launchActivityIfSafe

/**
 * Opens the entry picked in the terms and privacy list. The positions follow the terms_privacy
 * array (terms and conditions, privacy policy, cookie policy, licenses); the pause-notifications
 * entry, added last only when notifications are enabled, opens the system notification settings
 * of the app.
 */
class TermsItemClickListener(
    private val activity: TermsPrivacyActivity,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            POSITION_TERMS -> activity.launchActivityIfSafe(WebViewSlidingActivity.createCheckoutIntent(activity))
            POSITION_PRIVACY -> activity.launchActivityIfSafe(WebViewSlidingActivity.createSupportIntent(activity))
            // The cookie choices are made in the consent preferences screen.
            POSITION_COOKIES -> Didomi.getInstance().showPreferences(activity)
            POSITION_LICENSES -> activity.launchActivityIfSafe(Intent(activity, LicensesActivity::class.java))
            POSITION_PAUSE_NOTIFICATIONS -> activity.launchActivityIfSafe(notificationSettingsIntent())
        }
    }

    private fun notificationSettingsIntent(): Intent {
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        // From API 26 the package goes in the platform extra; older versions read the package
        // name and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        } else {
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        return intent
    }

    private companion object {
        const val POSITION_TERMS = 0
        const val POSITION_PRIVACY = 1
        const val POSITION_COOKIES = 2
        const val POSITION_LICENSES = 3
        const val POSITION_PAUSE_NOTIFICATIONS = 4
    }
}
