package it.mivenia.android

import browser.ExternalBrowser
import webview.WebPageArgs

/**
 * Carries out the commands the property web pages send back to the main screen: editing the
 * account (e-mail or phone), opening another web page or an external url, and refreshing the data
 * the main screen shows.
 */
class WebPropertyResultDelegate(private val activity: MainActivity) {

    /** The account is edited on the profile update page, reached through the silent login. */
    fun editAccount() {
        activity.viewModel.startSilentLogin()
    }

    fun openWebPage(args: WebPageArgs) {
        activity.handleWebPage(args)
    }

    /** A sync brings in what the web page changed. */
    fun refreshAction() {
        activity.viewModel.syncScheduler.scheduleSync(false, false)
    }

    /** A null url opens nothing. */
    fun openUrl(url: String?) {
        if (url != null) ExternalBrowser.open(activity, url)
    }
}
