/*
 * Exposes native commands to the property valuation web page. The three landing and funnel
 * commands log, store a command string as the activity result via finishWithResult, then close the
 * activity. refreshData and updateTel only set the result, toLandingValuta swaps the page shown in
 * the fragment, and toBoardMyHome opens the main board before closing.
 */
package app.valuation.webview

import android.content.Intent
import android.webkit.JavascriptInterface
import board.BoardDestination
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import app.logging2.Logger3
import navigation.MainDestination
import app.valuation.webview.EvaluatePropertyFragment.Companion.finishWithResult
import web.ContentHierarchy
import app.web.TrackingSources
import web.WebViewArgument

private const val TAG = "WebViewPropertyValuationFragment"

/**
 * Native commands callable from property valuation web flow.
 *
 *  Method name COULD NOT BE RENAMED
 */
@Suppress("MemberVisibilityCanBePrivate")
class EvaluatePropertyJsBridge(private val fragment: EvaluatePropertyFragment) {

    @Suppress("unused")
    @JavascriptInterface
    fun toLandingVendi(from: String) {
        Logger3.debug(TAG, "toLandingVendi - $from")
        // The stored command, here toLandingSellProperty, differs from the JavaScript method name;
        // from goes into the from extra and url stays null.
        fragment.finishWithResult("toLandingSellProperty", from = from)
        fragment.closeActivityOnUi()
    }

    @Suppress("unused")
    @JavascriptInterface
    fun toFunnelVendi(from: String) {
        Logger3.debug(TAG, "toFunnelVendi - $from")
        fragment.finishWithResult("toFunnelSellProperty", from = from)
        fragment.closeActivityOnUi()
    }

    @Suppress("unused")
    @JavascriptInterface
    fun toLandingPubblica(from: String) {
        Logger3.debug(TAG, "toLandingPubblica - $from")
        fragment.finishWithResult("toLandingPublish", from = from)
        fragment.closeActivityOnUi()
    }

    /**
     * The user is in a form to start a valuation: navigate to the valuation page
     */
    @Suppress("unused")
    @JavascriptInterface
    fun toLandingValuta(from: String) {
        Logger3.debug(TAG, "toLandingValuta")
        // WebView calls bridge methods on a background thread, so the fragment swap is posted to
        // the UI thread; requireActivity throws if the fragment is detached.
        fragment.requireActivity().runOnUiThread {
                    // Replace the current fragment
                    val argument = WebViewArgument(
                            url = "property-valuation/new?t="+System.currentTimeMillis(),
                            navigationTitle = R.string.property_valutation_detail_title,
                            contentHierarchy = ContentHierarchy.AD,
                            opensExternal = false
                                                  )
                    // The t query carries the current time in milliseconds, so each call builds a
                    // different url.
                    fragment.show(argument)
                }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun refreshData() {
        Logger3.debug(TAG, "Called refreshData on EvaluatePropertyNativeAppCommands")
        // The activity stays open here; only the refresh result is set.
        fragment.finishWithResult("refresh")
    }

    @Suppress("unused")
    @JavascriptInterface
    fun updateTel() {
        Logger3.debug(TAG, "Called updateTel on EvaluatePropertyNativeAppCommands")
        fragment.finishWithResult("updatePhone")
    }

    @JavascriptInterface
    fun toBoardMyHome(url: String) {
        Logger3.debug(TAG, "toBoardMyHome")
        // CLEAR_TOP with SINGLE_TOP reuses an existing main activity in the task, clearing the
        // activities above it, and delivers the intent to it instead of starting a new instance.
        val intent = MainActivity.createSelectBoardIntent(
                fragment.requireContext(),
                MainDestination(board = BoardDestination(3, sourceParam = TrackingSources.tabBarSource))
                                                         ).apply { flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) }
        fragment.startActivity(intent)
        fragment.closeActivityOnUi()
    }
}
