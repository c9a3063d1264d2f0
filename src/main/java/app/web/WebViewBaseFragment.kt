/*
 * Base screen hosting a WebView. onCreate loads the current user, and onViewCreated sets up the
 * toolbar and a stub layout and wires the client, chrome client, key listener and JavaScript
 * bridge supplied by hooks. On a first creation it then loads the url argument with extra headers
 * and session cookies. The file chooser state (filePathCallback, pendingUploadUri) is shared:
 * BrowserChromeClient fills it, and fileChooserLauncher answers and clears the callback.
 * Subclasses supply hooks such as getLayoutResId, initViews, addJsBridge and trackMortgageView;
 * onCreate and onResume are final, so the user lookup and view tracking always run.
 */
package app.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.agent.FragmentResultHelper
import app.background.ObserveMapStateJob
import app.compat.CompatActivity
import app.compat.DialogParams
import app.dialog.AlertBuilder
import app.helpers.LocaleProvider
import app.logging2.Logger3
import app.note.MultiResultContract
import app.ui.binding.FragmentViewBindings
import app.usecase.AppServiceLocator
import app.util.ContextUtils
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.core.R
import it.mivenia.android.core.databinding.FragmentWebviewBinding
import it.mivenia.android.core.models.data.auth.SessionCookie
import it.mivenia.android.model.entity.User
import kotlin.reflect.KProperty
import sensor.BundleUtils

abstract class WebViewBaseFragment : Fragment(R.layout.fragment_webview), WebViewHooks {

    companion object {
        private const val TAG = "WebViewBaseFragment"
        /**
         * Holds the binding property so the delegate can be given its KProperty each time binding
         * is read.
         */
        val properties: Array<KProperty<*>> = arrayOf(WebViewBaseFragment::binding)
        /**
         * Shared intent factory, reachable from Java as a static field.
         */
        @JvmField val companion: WebViewIntentFactory = WebViewIntentFactory()

        /** The arguments of a web view fragment opening [url], with no title; null reads as "". */
        fun buildArgs(url: String?): Bundle = BundleUtils.bundleOf(
            "webview_url" to url,
            "webview_title" to null,
        )

        /** The arguments of a web view fragment opening [url]; same as [buildArgs]. */
        fun createArguments(url: String): Bundle = buildArgs(url)
    }

    /**
     * The bind function calls requireView, so reading binding before the fragment has a view
     * throws.
     */
    private val bindingDelegate =
        FragmentViewBindings.viewBinding(this, FragmentBindingFunction(1), FragmentBindingFunction.INSTANCE)

    val binding: FragmentWebviewBinding
        get() = bindingDelegate.getValue(this, properties[0]) as FragmentWebviewBinding

    /**
     * Set in onCreate; its session cookies feed the Cookie header and the cookie store when a url
     * loads.
     */
    var user: User? = null
    /**
     * Holds the view inflated from the toolbar stub, or the error layout if that inflation failed;
     * DialogButtonListener type 0 hides it before finishing the activity.
     */
    var inflatedView: View? = null

    /**
     * Subclasses may replace the client; by default it is an ObserveMapStateJob bound to this
     * fragment.
     */
    open fun createWebViewClient(): WebViewClient {
        return ObserveMapStateJob(this)
    }

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * fragment is created. A null result reaches the WebView as null, meaning a cancelled choice,
     * and the callback is then cleared so it is answered only once.
     */
    val fileChooserLauncher = registerForActivityResult(MultiResultContract()) { uris ->
        val cb = filePathCallback
        if (cb != null) {
            @Suppress("UNCHECKED_CAST")
            cb.onReceiveValue(uris as Array<Uri>?)
            filePathCallback = null
        }
    }

    /**
     * Camera output URI for the current chooser request; null when no capture was prepared.
     */
    var pendingUploadUri: Uri? = null
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /** [filePathCallback] under the name the result dispatcher uses. */
    var fileCallback: ValueCallback<Array<Uri>>? by ::filePathCallback
    /** [pendingUploadUri] under the name the result dispatcher uses. */
    var pendingUri: Uri? by ::pendingUploadUri

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = BundleUtils.userRepository(requireContext()).currentUser()
        // Remote debugging of WebView contents is turned on only when the tracking opt-out flag is
        // set and the app is debuggable.
        if (AppServiceLocator.config.isTrackingOptOut && ContextUtils.isDebuggable(requireContext())) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setupToolbar()

        val viewStub = binding.root
            .findViewById<ViewStub>(R.id.toolbar_view_stub)!!
        viewStub.setLayoutResource(getLayoutResId())

        // Any exception while inflating leads to the error layout, centred in its RelativeLayout
        // parent, so inflatedView is set in both cases.
        try {
            inflatedView = viewStub.inflate()
        } catch (throwable: Exception) {
            viewStub.layoutResource = R.layout.webview_error_layout
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            viewStub.layoutParams = layoutParams
            inflatedView = viewStub.inflate()
        }

        // JavaScript and DOM storage are enabled for the page and its bridge; LOAD_NO_CACHE
        // fetches every resource from the network.
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // Client, chrome client and key listener are set before the load below, so the first page
        // already goes through them.
        binding.webView.webViewClient = createWebViewClient()
        binding.webView.webChromeClient = BrowserChromeClient(this)
        binding.webView.setOnKeyListener(createKeyListener())

        // The bridge is added before the first load, because an interface only becomes visible to
        // pages loaded after it is added.
        addJsBridge()

        // Only a first creation loads the url; a recreation with saved state skips the load.
        if (savedInstanceState == null) {
            // Prepare Url and Custom headers
            val urlAndHeaders = getUrlArgument()

            val customHeaders = LinkedHashMap<String, String>()

            // Session cookie
            user?.let { user ->
                if (user.is_anonymous == true) {
                    // Only an anonymous user also sends a value built from its session cookies as
                    // the Cookie header.
                    val sessionCookie = s1_2.y(user.sessionCookies)
                    customHeaders.put("Cookie", sessionCookie)
                    Logger3.debug(TAG, "CustomHeaders COOKIE: %s", sessionCookie)
                }
            }

            // UserAgent
            val userAgent = FragmentResultHelper.userAgentData
            // The X-IMMO-UAGENT header is sent whether or not there is a user.
            customHeaders.put("X-IMMO-UAGENT", userAgent)
            Logger3.debug(TAG, "CustomHeaders X-IMMO-UAGENT: %s", userAgent)

            // A missing user means no cookies are stored.
            loadUrlWithHeaders(urlAndHeaders, customHeaders, user?.sessionCookies ?: emptyList())
        }
    }

    /**
     * Returns an empty string when there are no arguments or no url.
     */
    fun getUrlArgument(): String {
        return arguments?.getString("webview_url", "") ?: ""
    }

    /** Same as [getUrlArgument], for callers that read it as a property. */
    val urlArgument: String
        @JvmName("urlArgumentValue") get() = getUrlArgument()

    /**
     * When no app can handle the URI, the error is only logged.
     */
    fun openExternalUri(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Logger3.error(TAG, "Cannot start activity", e)
        }
    }

    /**
     * Detaching and destroying the WebView frees it along with the view; the parent check skips
     * this when the WebView is already detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val webView = binding.webView
        if (webView.parent is ViewGroup) {
            val parent = webView.parent as ViewGroup
            parent.removeView(webView)
            webView.removeAllViews()
            webView.destroy()
        }
        onDestroyViewHook()
    }

    override fun onPause() {
        super.onPause()
        onPauseHook()
    }

    /**
     * Final, so every resume reaches trackMortgageView.
     */
    final override fun onResume() {
        super.onResume()
        trackMortgageView()
    }

    fun closeActivityOnUi() {
        val activity = requireActivity()
        // Finishing is posted to the UI thread, so callers on other threads, such as bridge
        // methods, can use it.
        activity.runOnUiThread { activity.finish() }
    }

    /**
     * The default key handling is a BoardListener bound to this fragment; returning null leaves
     * the WebView with no key listener.
     */
    open fun createKeyListener(): View.OnKeyListener? {
        return BoardListener(this)
    }

    open fun setupToolbar() {
        // Title and subtitle come from the arguments and are empty when missing; the toolbar
        // becomes the action bar only inside a CompatActivity, but it is made visible either way.
        if (isToolbarEnabled()) {
            binding.toolbar.visibility = View.VISIBLE
            requireActivity().let { activity ->
                if (activity is CompatActivity) {
                    binding.toolbar.title = arguments?.getString("webview_title", "") ?: ""
                    binding.toolbar.subtitle = arguments?.getString("webview_subtitle", "") ?: ""
                    activity.setSupportActionBar(binding.toolbar)
                    binding.toolbar.setNavigationIcon(R.drawable.outline_close_24)
                    binding.toolbar.setNavigationIconTint(
                        ContextUtils.resolveColor(activity, R.attr.construction_iconTint_default)
                    )
                    binding.toolbar.setNavigationOnClickListener { closeActivityOnUi() }
                }
            }
        }
    }

    /**
     * With no network, a retry dialog is shown and nothing loads. Retry calls this method again
     * with the same url and headers but rereads the user's cookies, so the dialog can repeat until
     * a connection exists.
     */
    fun loadUrlWithHeaders(urlLoaded: String, firProperties: LinkedHashMap<String, String>, sessionCookies: List<SessionCookie>) {
        val requireContext = requireContext()
        if (!ContextUtils.isNetworkConnected(requireContext)) {
            val requireActivity = requireActivity()
            val builder = AlertBuilder(requireActivity)
            (builder.params as DialogParams).let { params ->
                params.title = params.context.getText(R.string.error_can_t_login)
                params.message = params.context.getText(R.string.error_no_inte_connection)
                params.positiveButtonText = params.context.getText(R.string.label_retry)
                params.positiveButtonListener = DialogInterface.OnClickListener { _, _ ->
                    loadUrlWithHeaders(
                        urlLoaded,
                        firProperties,
                        user?.sessionCookies ?: emptyList()
                    )
                }
                params.negativeButtonText = params.context.getText(R.string.label_cancel)
                // Cancel uses DialogButtonListener type 0, which hides inflatedView and finishes
                // the activity.
                params.negativeButtonListener = DialogButtonListener(0, this, requireActivity)
            }
            builder.create().show()
            return
        }

        val cookieManager: CookieManager = CookieManager.getInstance()

        // Setup Cookies
        val uri: Uri = Uri.parse(urlLoaded)
        // Each cookie is stored for the url's host, so later requests to that host carry it even
        // without the header.
        for (sessionCookie in sessionCookies) {
            cookieManager.setCookie(uri.host, sessionCookie.toCookieString())
        }

        Logger3.debug(TAG, "Headers after fixSessionCookies: %s", *arrayOf<Any>(firProperties))

        // The language parameter joins with "&" when the url already has "?", otherwise with "?":
        // "/p?a=1" becomes "/p?a=1&language=en", and "/p" becomes "/p?language=en".
        val symbol = if (urlLoaded.contains("?")) "&" else "?"
        val url = urlLoaded + "${symbol}language=${LocaleProvider.currentLanguage()}"

        Logger3.debug(TAG, "Final url to load: %s", *arrayOf<Any>(url))
        // The custom headers go only with this request, not with the requests the page makes
        // afterwards.
        binding.webView.loadUrl(url, firProperties)
    }

}
