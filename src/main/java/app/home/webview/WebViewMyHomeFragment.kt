/*
 * A web view fragment that registers WebViewJsBridge so page scripts can call into the app. Each
 * bridge call ends in setResultAndFinish. That method sets RESULT_OK with command, url and from
 * extras on the hosting activity, then posts a DefaultSource to its UI thread. The fragment hides
 * the bottom bar, leaves toolbar and observer setup empty, and derives its screen id from the URL
 * argument.
 */
package app.home.webview

import android.app.Activity
import android.content.Intent
import app.usecase.AppServiceLocator
import app.web.DefaultSource
import app.web.WebViewBaseFragment
import screens.ResourceResolver

class WebViewMyHomeFragment : WebViewBaseFragment() {

    companion object {
        const val requestCode = 0
    }

    fun setResultAndFinish(
        command: String?,
        url: String?,
        from: String?,
    ) {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.apply {
            // All three keys are put even when null, so the result always carries command, url and
            // from.
            val intent = Intent().apply {
                putExtra("command", command)
                putExtra("url", url)
                putExtra("from", from)
            }
            setResult(Activity.RESULT_OK, intent)
            // JavascriptInterface methods run off the main thread, so the follow-up task is posted
            // to the activity's UI thread.
            runOnUiThread(
                DefaultSource(
                    this,
                    1
                )
            )
        }
    }

    override fun getScreenId(): Int {
        // Fails if the service provider has not been initialized yet
        AppServiceLocator.provider
        return ResourceResolver.getScreenIdFromUrl(
            urlArgument
        )
    }

    override fun setupWebView() {
        // Page scripts reach the bridge methods through a global object with this name.
        binding.webView.addJavascriptInterface(
            WebViewJsBridge(this),
            "NativeAppCommands"
        )
    }

    override fun shouldShowBottomBar() = false

    override fun setupToolbar() {
    }

    override fun setupObservers() {
    }
}
