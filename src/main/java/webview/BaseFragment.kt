package webview

import app.web.WebViewBaseFragment

/**
 * Web view screen base under the step names the publish screens use; each step is run by the
 * matching [WebViewBaseFragment] hook.
 */
abstract class BaseFragment : WebViewBaseFragment() {

    /** Whether the page is meant only for a signed-in user. */
    abstract val requiresLogin: Boolean

    /** The layout inflated into the toolbar stub; 0 shows the error layout. */
    open val layoutRes: Int
        get() = 0

    /** The url the web view shows now, or the one it was opened with before the first load. */
    val currentUrl: String
        get() = binding.webView.url ?: urlArgument

    /** Runs first when the view is created, before the toolbar is set up. */
    open fun onPrepare() = Unit

    /** Adds the page's JavaScript interfaces to the web view, before the first load. */
    open fun configureWebView() = Unit

    /** Finishes the host activity; safe to call from the JavaScript bridge thread. */
    fun close() = closeActivityOnUi()

    override fun readArguments() = onPrepare()

    override fun attachJsBridge() = configureWebView()

    override fun getLayoutResId(): Int = layoutRes
}
