package intercept

import android.app.Activity
import android.content.Intent
import app.analytics2.EntryPoint
import app.navigation.Extra as ListingExtra
import app.ui.model2.ListingLoadParams
import app.ui.model2.Messages
import compat.IntentExtras
import destination.Destination
import webview.WebPageArgs
import app.tabs.Extra as TabsExtra

/**
 * Reads what a launch intent of the main screen asks for and hands it to the matching callback:
 * the main extras ("main_extra_args") carry a listing to load, a messaging thread, a web page or
 * main screen args; "key_tabs_extra" opens the tabs screen; the open-pro action starts the
 * silent login. An intent asking for nothing shows home.
 */
class IntentInterceptor(
    private val onDestination: (Destination) -> Unit,
    private val onTabs: (Int, EntryPoint) -> Unit,
    private val onWebPage: (WebPageArgs) -> Unit,
    private val onListing: (ListingLoadParams) -> Unit,
    private val onHome: () -> Unit,
    private val onSilentLogin: () -> Unit,
) {

    fun intercept(activity: Activity, intent: Intent?) {
        if (intent == null) {
            onHome()
            return
        }
        // The pro area is opened for a signed-in user through the silent login.
        if (intent.action == activity.packageName + ".ACTION_OPEN_IMMO_PRO") {
            onSilentLogin()
            return
        }
        val tabsExtra = IntentExtras.getParcelable(intent, "key_tabs_extra", TabsExtra::class.java)
        if (tabsExtra != null) {
            onTabs(tabsExtra.tabPosition, tabsExtra.entryPoint)
            return
        }
        val extra = IntentExtras.getParcelable(intent, "main_extra_args", ListingExtra::class.java)
        if (extra == null) {
            onHome()
            return
        }
        val listingLoadParams = extra.listingLoadParams
        val threadId = extra.threadId
        val webPageArgs = extra.webPageArgs
        val mainScreenArgs = extra.mainScreenArgs
        when {
            listingLoadParams != null -> onListing(listingLoadParams)
            threadId != null -> onDestination(Messages(threadId, extra.entryPoint))
            webPageArgs != null -> onWebPage(webPageArgs)
            mainScreenArgs != null -> onDestination(mainScreenArgs)
            else -> onHome()
        }
    }
}
