/*
 * Web view screen for the property valuation flow. It wires EvaluatePropertyJsBridge into the page
 * and reads from its arguments whether to show the toolbar. It hands a command string back to the
 * host activity as its result.
 */
package app.valuation.webview

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import app.analytics2.AnalyticsManager
import analytics.event.AppraisalEvent
import app.usecase.AppServiceLocator
import app.web.WebViewBaseFragment

class EvaluatePropertyFragment : WebViewBaseFragment() {

    companion object {

        const val FLAG_NONE = 0x00


        /**
         * Set the result obtained from the web page
         */
        fun EvaluatePropertyFragment.finishWithResult(
                command: String,
                url: String? = null,
                from: String? = null
                                                     ) {
            // Does nothing when the fragment is detached; url and from may be null and are then
            // put as null extras.
            activity?.let {
                it.setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("command", command)
                            putExtra("url", url)
                            putExtra("from", from)
                        }
                            )
            }
        }
    }

    private var showToolbar: Boolean = false

    override fun attachJsBridge() {
        // The page reaches the bridge under the name NativeAppCommands.
        binding.webViewMobile.addJavascriptInterface(EvaluatePropertyJsBridge(this), "NativeAppCommands")
    }

    override fun trackScreen() {
        AnalyticsManager.track(AppraisalEvent)
    }

    override fun readArguments() {
        // A missing bundle or key yields false, so the toolbar stays hidden unless the argument is
        // explicitly true.
        showToolbar = arguments?.getBoolean("show_toolbar_in_webview", false) == true
    }

    @StringRes
    override fun getTitleRes(): Int {
        return AppServiceLocator.provider.resourceResolver.resolve(urlArgument)
    }

    override fun isToolbarVisible(): Boolean {
        return showToolbar
    }
}
