/*
 * Maps the valuation list page's JavaScript calls onto PropertyValuationListFragment, and each of
 * the three commands logs the url. openNewPropertyValuation builds its own titled sliding web view
 * intent. openView and openViewWithNavigationBar both defer to the fragment's openView.
 */
package app.valuation.webview

import android.webkit.JavascriptInterface
import it.mivenia.android.R
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import app.concurrency.ActivityNavigator
import app.logging2.Logger3

private const val TAG = "WebViewPropertyValuationListFragment"

/**
 * Native commands callable from property valuation list web page.
 *
 *  Method name COULD NOT BE RENAMED
 */
class PropertyValuationListJsBridge(private val fragment: PropertyValuationListFragment) {

    @Suppress("unused")
    @JavascriptInterface
    fun openNewPropertyValuation(url: String) {
        Logger3.debug(TAG, "Called openNewPropertyValuation with url=$url")
        // Ignored when the fragment is detached. The intent is launched through the fragment's
        // launcher, so its result reaches the same callback as openView.
        fragment.activity?.let { activity ->
            val intent = WebViewSlidingActivity.createIntent(
                    ctx = activity,
                    url = url,
                    title = activity.getString(R.string.property_valutatlon_detail_title_mod_myhome),
                    type = 4
                                                         )
            ActivityNavigator.launch(fragment.activityResultLauncher, intent, activity)
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun openView(url: String) {
        Logger3.debug(TAG, "Called openView with url=$url")
       fragment.openView(url)
    }

    @Suppress("unused")
    @JavascriptInterface
    fun openViewWithNavigationBar(url: String) {
        Logger3.debug(TAG, "Called openViewWithNavigationBar with url=$url")
        // Same call as openView; no separate navigation bar option is passed.
        fragment.openView(url)
    }
}
