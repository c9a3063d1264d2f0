package sell.webview

import analytics.event.SellEvent
import android.app.Activity
import android.content.Intent
import app.analytics2.AnalyticsManager
import app.theme.ResourceResolver
import app.usecase.AppServiceLocator
import app.web.OnCommandRunnable
import app.web.WebViewBaseFragment

/**
 * A WebView-based Fragment for the sell property flow.
 */
class WebViewSellPropertyFragment : WebViewBaseFragment() {
    /**
     * Configure WebView with JavaScript bridge.
     */
    override fun setupWebView() {
        val webView = binding.webView
        // Page scripts reach the bridge methods through the global object name
        // "NativeAppCommands".
        webView.addJavascriptInterface(SellPropertyJsBridge(this), "NativeAppCommands")
    }

    /**
     * Track screen view.
     */
    override fun trackScreen() {
        val analyticsManager = AnalyticsManager.instance2
        analyticsManager.trackEvent(SellEvent)
    }

    override fun onViewReady() {
    }

    /**
     * Returns the theme resource ID resolved from the URL argument.
     * @return The theme resource ID
     */
    override val themeResId: Int
        get() {
            // Throws if the provider has not been initialised yet
            AppServiceLocator.provider
            // The theme depends on the URL argument, so different URLs can give different themes.
            return ResourceResolver.instance.getThemeResId(getURLArgument())
        }

    /**
     * Sets the activity result with the specified command, url and from values,
     * then posts a runnable to the UI thread.
     *
     * @param command the command to return to the previous screen
     * @param url the URL to return to the previous screen, if applicable
     * @param from the source of the command, if applicable
     */
    fun finishWithCommand(command: String, url: String?, from: String?) {
        // requireActivity throws if the fragment is detached, so a late bridge call fails here.
        val activity: Activity = requireActivity()
        val resultData = Intent()
        resultData.putExtra("command", command)
        // Null url or from is still stored as an extra, so the receiver sees the key with a null
        // value.
        resultData.putExtra("url", url)
        resultData.putExtra("from", from)
        // The result must be set before the runnable finishes the activity, or RESULT_OK would be
        // lost.
        activity.setResult(Activity.RESULT_OK, resultData)
        activity.runOnUiThread(OnCommandRunnable(activity, 2))
    }

    /**
     * Returning false leaves back presses to the default handling rather than this fragment.
     */
    override fun handlesBackNavigation(): Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
