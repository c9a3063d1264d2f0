package webview

import android.app.Activity
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import app.analytics2.EntryPoint
import dialog.ErrorMessage
import it.mivenia.android.R
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import kotlinx.coroutines.launch
import logging.Logger
import app.concurrency.ActivityNavigator
import app.usecase.ErrorState
import app.usecase.Success
import sensor.BundleUtils
import java.io.Serializable

/**
 * Each public method is exposed to page scripts as NativeAppCommands and is called on a WebView
 * binder thread, not the main thread.
 */
class WebViewPublishJsBridge(private val webViewFragment: WebViewPublishFragment) {
    /**
     * Imposta il risultato dell'activity a RESULT_OK, così che i dati vengano aggiornati
     */
    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun refreshData() {
        Logger.debug("WebViewPublishFragment", "refreshData")

        // The fragment may already be detached when the page calls in, so a null activity makes
        // this a no-op.
        val activity = webViewFragment.activity ?: return
        activity.setResult(Activity.RESULT_OK)
    }

    /**
     * Chiude la view
     */
    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun closeView() {
        Logger.debug("WebViewPublishFragment", "closeView")
        webViewFragment.close()
    }

    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun toLandingPubblica(from: String) {
        Logger.debug("WebViewPublishFragment", "toLandingPubblica")

        // Unlike the other close paths, this one hops to the UI thread before setting the result
        // and closing.
        webViewFragment.requireActivity().runOnUiThread {
            webViewFragment.requireActivity().setResult(Activity.RESULT_OK)
            webViewFragment.close()
        }
    }

    /**
     * Restituisce il comando "toLandingSellProperty" e chiude la view
     */
    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun toLandingVendi(from: String) {
        Logger.debug("WebViewPublishFragment", "toLandingVendi - $from")
        // The result is set before close so the caller sees the command and origin once this
        // screen finishes.
        webViewFragment.finishWithCommand("toLandingSellProperty", from)
        webViewFragment.close()
    }

    /**
     * Restituisce il comando "toFunnelSellProperty" e chiude la view
     */
    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun toFunnelVendi(from: String) {
        Logger.debug("WebViewPublishFragment", "toFunnelVendi - $from")
        webViewFragment.finishWithCommand("toFunnelSellProperty", from)
        webViewFragment.close()
    }

    /**
     * Restituisce il comando "toLandingAppraisal" e chiude la view
     */
    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun toLandingValuta(from: String) {
        Logger.debug("WebViewPublishFragment", "toLandingValuta - $from")
        webViewFragment.finishWithCommand("toLandingAppraisal", from)
        webViewFragment.close()
    }

    /**
     * Apre un url in una nuova WebViewSlidingActivity
     */
    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun openView(url: String?) {
        Logger.debug("WebViewPublishFragment", "openView: %s", url)
        // Without an activity there is no context to build the intent, so the request is dropped.
        val activity = webViewFragment.activity ?: return
        val intent = WebViewSlidingActivity.createIntent(
            activity,
            url,
            type = 2
        )
        // Launching through the fragment's launcher routes the child's result back to
        // activityResultLauncher.
        ActivityNavigator.start(webViewFragment.activityResultLauncher, intent, activity)
    }

    /**
     * Apre un url in una nuova WebViewSlidingActivity con la navigation bar
     */
    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun openViewWithNavigationBar(url: String?) {
        Logger.debug("WebViewPublishFragment", "openViewWithNavigationBar: %s", url)
        val activity = webViewFragment.activity ?: return
        val intent = WebViewSlidingActivity.createIntent(
            activity,
            url,
            showNavigationBar = true
        )
        ActivityNavigator.start(webViewFragment.activityResultLauncher, intent, activity)
    }

    /**
     * Visualizza il dettaglio dell'annuncio indicato dall'url
     */
    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun openDetail(adDetailUrl: String) {
        Logger.debug("WebViewPublishFragment", "openDetail: %s", adDetailUrl)
        // Only checks attachment; the activity is fetched again after the URL resolves, since it
        // may detach meanwhile.
        webViewFragment.activity ?: return
        // Cancelling the previous lookup means only the latest tapped detail opens, even if taps
        // arrive quickly.
        webViewFragment.detailJob?.cancel()
        // Tied to the fragment lifecycle, so the lookup is cancelled when the fragment is
        // destroyed.
        webViewFragment.detailJob = webViewFragment.lifecycleScope.launch {
            val value = webViewFragment.urlResolverRepository.get().dataSource.resolve(adDetailUrl)
            if (value is ErrorState) {
                Logger.error(
                    "WebViewPublishFragment",
                    "url resolver onError!",
                    (value as ErrorState).exception
                )
                // The error dialog is shown only while a context is still available; otherwise the
                // failure is only logged.
                val context = webViewFragment.context
                if (context != null) {
                    val dialog = ErrorMessage(context)
                    dialog.setMessage(R.string.publish_ad_error)
                    dialog.setPositiveButton(
                        android.R.string.ok,
                        null as View.OnClickListener?
                    )
                    // Not cancelable, so the user must dismiss the dialog with the OK button.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
            if (value is Success) {
                val data = (value as Success).value
                if (webViewFragment.activity != null) {
                    // Assumes the resolver returns a map holding a mutable "webservices_query"
                    // map; any other shape throws a ClassCastException inside the coroutine.
                    val query = (data as Map<String, Any>)["webservices_query"] as MutableMap<String, Any>
                    // Adds skip_active_check to the resolved query before the ad is built from it.
                    query["skip_active_check"] = "1"
                    val ad = Ad(webservices_query = query as Serializable)
                    webViewFragment.startActivity(
                        AdDetailActivity.newIntent(
                            webViewFragment.requireActivity(),
                            ad,
                            null,
                            EntryPoint.PublishAd
                        )
                    )
                }
                Logger.debug("WebViewPublishFragment", "url resolver onCompleted!")
            }
        }
    }

    /**
     * Aggiorna l'email dell'utente salvato e restituisce il comando "changeEmail"
     */
    @Suppress("unused") // Injected into a webview, thus it cannot be private
    @JavascriptInterface
    fun changeEmail(email: String?) {
        Logger.debug("WebViewPublishFragment", "changeEmail: %s", email)
        // A null or empty email changes nothing and sends no command.
        val e = email ?: return
        if (e.isNotEmpty()) {
            val activity = webViewFragment.activity ?: return
            // The command is set as the result before the cached user is updated; if there is no
            // cached user, only the command is sent.
            webViewFragment.finishWithCommand("changeEmail", null)
            val manager = BundleUtils.userManager(activity)
            val user = manager.cachedUser
            if (user != null) {
                user.email = e
                manager.saveUsers(user)
            }
        }
    }
}
