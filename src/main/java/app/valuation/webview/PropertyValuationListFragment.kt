/*
 * Web view screen listing property valuations, with no toolbar and no arguments to read. It
 * attaches PropertyValuationListJsBridge to the page. Both the bridge and openView start sliding
 * web views through the single activityResultLauncher, so their results come back to one callback.
 */
package app.valuation.webview

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.concurrency.ActivityNavigator
import app.note.MultiResultContract
import app.usecase.AppServiceLocator
import app.web.WebViewBaseFragment
import app.callbacks3.ActionClickListener
import analytics.event.AppraisalListEvent
import app.analytics2.AnalyticsManager
import it.mivenia.android.webview.presentation.WebViewSlidingActivity

class PropertyValuationListFragment : WebViewBaseFragment() {

    // Launcher used for the web views opened from this page
    val activityResultLauncher: ActivityResultLauncher<Any> = registerForActivityResult(
            MultiResultContract(24),
            ActionClickListener(this, 2)
                                                                                 )

    override fun attachJsBridge() {
        binding.webViewMobile.addJavascriptInterface(PropertyValuationListJsBridge(this), "NativeAppCommands")
    }

    override fun trackScreen() {
        AnalyticsManager.track(AppraisalListEvent)
    }

    override fun readArguments() {
        //DO NOTHING
    }

    override fun getTitleRes(): Int {
        return AppServiceLocator.provider.resourceResolver.resolve(urlArgument)
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    /**
     * Open the given url in a sliding web view
     */
    fun openView(url: String) {
        // Nothing is launched while the fragment is not attached to an activity; tracking is
        // turned off for these views.
        activity?.let { activity ->
            val intent = WebViewSlidingActivity.createIntent(
                    context = activity,
                    urlArg = url,
                    addTracking = false
                                                             )
            // Registering the launcher in a property initializer meets the AndroidX rule that
            // registration happens before the fragment is created; the result of this launch
            // returns to that launcher's callback.
            ActivityNavigator.launch(activityResultLauncher, intent, activity)
        }
    }

    companion object {

        const val FLAG_NONE = 0x00
    }
}
