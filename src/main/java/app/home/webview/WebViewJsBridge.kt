/*
 * Exposes two JavaScript-callable methods that log the call and pass a command string to the
 * fragment's setResultAndFinish.
 */
package app.home.webview

import android.webkit.JavascriptInterface
import app.logging2.Logger3

class WebViewJsBridge(private val fragment: WebViewMyHomeFragment) {

    @JavascriptInterface
    fun openUrl(url: String) {
        Logger3.d("WebViewMyHomeFragment", "openUrl - $url")
        // Sends the URL in the url slot and leaves from null.
        fragment.setResultAndFinish("toOpenUrl", url, null)
    }

    @JavascriptInterface
    fun toFunnelPubblica(from: String) {
        Logger3.d("WebViewMyHomeFragment", "toLandingPubblica - $from")
        // Sends the origin in the from slot and leaves url null.
        fragment.setResultAndFinish("toFunnelPublish", null, from)
    }
}
