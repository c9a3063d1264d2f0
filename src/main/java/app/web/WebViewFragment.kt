/*
 * Concrete web view screen that fills the base fragment's hooks and answers the page's bridge
 * calls. addJsBridge registers a JsBridge under "NativeAppCommands", and its calls arrive at
 * closeView, openView, refreshData and toBoardMyHome here. These go back, open another
 * WebViewSlidingActivity, mark the activity result for a refresh, or jump to a listing screen and
 * close this one.
 */
package app.web

import android.content.Intent
import android.app.Activity
import app.analytics2.AnalyticsManager
import analytics.event.MortgageEvent
import app.contact.ContactSubmitResult
import app.intents.ActivityIntents
import app.navigation.ListingExtra
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import sensor.BundleUtils

class WebViewFragment : WebViewBaseFragment(), WebViewBridgeApi {

    override fun addJsBridge() {
        binding.webView.addJavascriptInterface(JsBridge(this), "NativeAppCommands")
    }

    override fun trackMortgageView() {
        // Called from every resume, so the event is tracked each time the screen resumes while the
        // argument is true.
        if (arguments?.getBoolean("is_mortgage_args") == true) {
            AnalyticsManager.instance.trackEvent(MortgageEvent)
        }
    }

    override fun initViews() {}

    override fun closeView() {
        activity?.onBackPressed()
    }

    override fun getLayoutResId(): Int = 0

    override fun openView(url: String) {
        activity?.let { activity ->
            val showNavigationBar = activity !is WebViewSlidingActivity
            BundleUtils.startActivitySafely(
                this,
                WebViewSlidingActivity.intentFactory.createIntent(
                    activity,
                    url,
                    type = 3,
                    showNavigationBar = showNavigationBar
                )
            )
        }
    }

    override fun openViewWithNavigationBar(url: String) {
        openView(url)
    }

    override fun refreshData() {
        // This only sets the result; the activity stays open, and its caller sees RESULT_OK with
        // command "refresh" once it finishes.
        val activity = activity as? Activity
        activity?.let { activity ->
            val result = Intent()
            result.putExtra("command", "refresh")
            activity.setResult(Activity.RESULT_OK, result)
        }
    }

    override fun toBoardMyHome(url: String) {
        val intent = ActivityIntents.intentFor(
            requireContext(),
            ListingExtra(contactResult = ContactSubmitResult(3, destination = BoardDestination))
        )

        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of that activity in the task and
        // drops the activities above it; this screen's activity is then finished as well.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        closeActivityOnUi()
    }

    override fun isToolbarEnabled(): Boolean = true
}
