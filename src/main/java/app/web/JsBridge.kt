/*
 * Exposes five page-callable methods, each forwarding to the owning WebViewFragment;
 * openViewWithNavigationBar calls the same openView as openView. These calls arrive on the
 * WebView's JavaScript thread, not the main thread.
 */
package app.web

import android.webkit.JavascriptInterface

class JsBridge(val owner: WebViewFragment): JsBridgeApi {

    @JavascriptInterface
    override fun closeView() {
        owner.closeView()
    }

    @JavascriptInterface
    override fun openView(url: String) {
        owner.openView(url)
    }

    @JavascriptInterface
    override fun openViewWithNavigationBar(url: String) {
        owner.openView(url)
    }

    @JavascriptInterface
    override fun refreshData() {
        owner.refreshData()
    }

    @JavascriptInterface
    override fun toBoardMyHome(url: String) {
        owner.toBoardMyHome(url)
    }
}
