/*
 * Decides, for each navigation in the WebView, whether the page loads it or the fragment opens it
 * outside the app. Redirects go straight to the superclass. Other URLs stay in the WebView only
 * when they start with the login, signup or help address under baseUrl(). Both the request-based
 * overload and the deprecated string overload use this rule.
 */
package app.web

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.background.ObserveMapStateJob

class WebNavigationClient(private val fragment: WebViewBaseFragment): ObserveMapStateJob(fragment) {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ):  Boolean {
        // Redirects are not checked, so a redirect to an outside address still loads in the
        // WebView.
        if (request.isRedirect) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        else {
            val url = request.url.toString()
            val isInternalRequest = isInternalUrl(url)
            if (!isInternalRequest) {
                fragment.openExternalUri(request.url)
                // Returning true tells the WebView that the navigation was handled and it must not
                // load the URL itself.
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    companion object {
        fun isInternalUrl(url: String): Boolean {
            // Prefix match: for example, the login address followed by a query string counts as
            // internal, while any other page under baseUrl() does not.
            return url.startsWith(baseUrl() + config.loginUrl)
                    || url.startsWith(baseUrl() + config.signupUrl)
                    || url.startsWith(baseUrl() + config.helpUrl)
        }
    }

    override  @Suppress("DEPRECATION")
    fun shouldOverrideUrlLoading(view: WebView, url:  String): Boolean {

        // This overload has no redirect information, so every URL it receives goes through the
        // internal check.
        val isInternalRequest = WebNavigationClient.isInternalUrl(url)

        if (!isInternalRequest) {
            fragment.openExternalUri(Uri.parse(url))
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
