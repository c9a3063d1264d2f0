/*
 * Lets JavaScript in the sell-property WebView call native code through @JavascriptInterface
 * methods. Four methods log the call and forward a fixed command name to the fragment's
 * finishWithCommand, which stores it in the activity result. toBoardMyHome passes the url with a
 * null from, and the other three pass from with a null url. toLandingVendi instead posts a
 * SellPropertyHandlerRunnable with code 3 and does not log its argument.
 */
package sell.webview

import android.webkit.JavascriptInterface
import app.lifecycle.SellPropertyHandlerRunnable
import app.logging2.Logger3

/**
 * JavaScript bridge for WebViewSellPropertyFragment.
 */
class SellPropertyJsBridge(private val fragment: WebViewSellPropertyFragment) {
    @JavascriptInterface
    fun toBoardMyHome(url: String) {
        val tag = "WebViewSellPropertyFragment"
        Logger3.debug(tag, "toBoardMyHome - $url")
        fragment.finishWithCommand("toBoardMyHome", url, null)
    }

    @JavascriptInterface
    fun toFunnelPubblica(from: String) {
        val tag = "WebViewSellPropertyFragment"
        Logger3.debug(tag, "toFunnelPubblica - $from")
        fragment.finishWithCommand("toFunnelPublish", null, from)
    }

    @JavascriptInterface
    fun toLandingPubblica(from: String) {
        val tag = "WebViewSellPropertyFragment"
        Logger3.debug(tag, "toLandingPubblica - $from")
        fragment.finishWithCommand("toLandingPublish", null, from)
    }

    @JavascriptInterface
    fun toLandingValuta(from: String) {
        val tag = "WebViewSellPropertyFragment"
        Logger3.debug(tag, "toLandingValuta - $from")
        fragment.finishWithCommand("toLandingAppraisal", null, from)
    }

    @JavascriptInterface
    fun toLandingVendi(from: String) {
        val tag = "WebViewSellPropertyFragment"
        Logger3.debug(tag, "toLandingVendi")
        // WebView calls bridge methods on a background thread, so the runnable is posted to the UI
        // thread.
        fragment.requireActivity().runOnUiThread(SellPropertyHandlerRunnable(fragment, 3))
    }
}
