// Stand-in for an internal class of the Didomi consent SDK (a web page shown in the notice), which the build cannot
// get (Didomi is not served).
package io.didomi.sdk

import android.webkit.WebView

class qm_2 {
    companion object {
        /** Shows the page at [url] in [webView]. */
        @JvmStatic
        fun b(webView: WebView, url: String) {
            webView.loadUrl(url)
        }
    }
}
