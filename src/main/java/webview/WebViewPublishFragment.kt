/*
 * Hosts a publishing web view: it exposes WebViewPublishJsBridge to page scripts as
 * NativeAppCommands, and picks its layout and analytics event from the current URL. Web views
 * opened through the bridge report back through activityResultLauncher, where a "command" extra
 * either finishes the host activity or becomes its result. detailJob is set by the bridge and
 * cancelled when the view is destroyed.
 */
package webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.LayoutRes
import app.analytics2.AnalyticsManager
import config.PickerComposables
import app.note.MultiResultContract
import analytics.event.PublishEvent
import analytics.event.PublishedAdsEvent
import inject.NdpLazy
import it.mivenia.android.R
import kotlinx.coroutines.Job
import resolver.UrlResolverRepository
import java.net.URI

class WebViewPublishFragment : BaseFragment() {

    override val requiresLogin: Boolean
        get() = false
    lateinit var urlResolverRepository: NdpLazy<UrlResolverRepository>
    var detailJob: Job? = null
    /**
     * Only RC_WEB_VIEW_PUBLISH results with RESULT_OK are handled, and then the fragment closes
     * even when no data came back.
     */
    val activityResultLauncher =
        registerForActivityResult(MultiResultContract()) { result: MultiResultContract.Response ->
            if (result.requestCode == MultiResultContract.RC_WEB_VIEW_PUBLISH) {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        if (it.hasExtra("command")) {
                            val command = it.getStringExtra("command")
                            val from = it.getStringExtra("from")
                            if (command == "toLandingPubblica") {
                                requireActivity().finish()
                            } else {
                                finishWithCommand(command, from)
                            }
                        }
                    }
                    close()
                }
            }
        }

    @SuppressLint("AddJavascriptInterface")
    override fun configureWebView() {
        binding.webView.addJavascriptInterface(WebViewPublishJsBridge(this), "NativeAppCommands")
    }

    override fun trackScreen() {
        // Only paths are compared, so query strings don't change the tracked event; other paths
        // track nothing.
        val uri = URI(currentUrl)
        if (uri.path == URI(PickerComposables.sellUrl()).path) {
            AnalyticsManager.trackEvent(PublishEvent)
        } else if (uri.path == URI(PickerComposables.appraisalUrl()).path) {
            AnalyticsManager.trackEvent(PublishedAdsEvent)
        }
    }

    override fun onPrepare() {}


    @get:LayoutRes
    override val layoutRes: Int
        get() {
            // An exact URL match picks a publish layout; otherwise ".../review" gives the review
            // layout and anything else, including no path, the error layout.
            val url: String = currentUrl
            if (url == PickerComposables.sellUrl())
                return R.layout.fragment_webview_publish
            else if (url == PickerComposables.appraisalUrl())
                return R.layout.fragment_webview_publish_appraisal
            var lastName = Uri.parse(url).lastPathSegment
            if (lastName == null) lastName = ""
            when (lastName) {
                "review" -> return R.layout.fragment_webview_review
                else -> return R.layout.fragment_webview_publish_error
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        detailJob?.cancel()
    }

    /**
     * Sets the OK result without finishing the activity; callers close separately.
     */
    fun finishWithCommand(command: String?, from: String?) {
        val data = Intent()
        data.putExtra("command", command)
        data.putExtra("from", from)
        activity?.setResult(Activity.RESULT_OK, data)
    }

    companion object {
        const val defaultErrorCode = 0
    }
}
