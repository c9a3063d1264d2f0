package it.mivenia.android.webview.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseSlidingActivity
import com.google.android.gms.internal.measurement.T1_2
import components.GeneratedComponentOwner
import k.ActivityViewModelHolder
import agency.map.ActivityInjectorCallback
import managers.ActivityComponentManager
import webview.WebViewPublishFragment
import app.valuation.webview.EvaluatePropertyFragment
import app.web.WebPageFragment
import app.web.WebViewFragment
import app.web.WebViewIntentFactory
import android.content.Intent
import android.content.Context

class WebViewSlidingActivity : BaseSlidingActivity(), GeneratedComponentOwner {

    private var extrasHolder: ActivityViewModelHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    var injected = false

    init {
        addOnContextAvailableListener(
            ActivityInjectorCallback(
                this,
                2
            )
        )
    }

    override fun createContentFragment(): Fragment {
        // The "args" bundle is required; launching without it throws here. Every branch passes
        // this same bundle on as the fragment arguments, so any flag put into it goes with it.
        val extras = intent.getBundleExtra("args")!!
        // A missing "webview_type" reads as 0 and falls into the same WebViewFragment branch as
        // unknown values.
        return when (extras.getInt("webview_type", 0)) {
            0 -> WebViewFragment()
                .apply {
                    arguments = extras
                }
            2 -> WebViewPublishFragment()
                .apply {
                    arguments = extras
                }
            4 -> EvaluatePropertyFragment()
                .apply {
                    // The flag is written into the incoming extras before they become the
                    // arguments.
                    extras.putBoolean("show_toolbar_in_webview", true)
                    arguments = extras
                }
            3 -> WebPageFragment()
                .apply {
                    arguments = extras
                }
            5 -> WebViewFragment()
                .apply {
                    extras.putBoolean("is_mortgage_args", true)
                    arguments = extras
                }
            else -> WebViewFragment()
                .apply {
                    arguments = extras
                }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = T1_2.j(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.application is GeneratedComponentOwner) {
            // This runs only when the application is a GeneratedComponentOwner. Otherwise
            // extrasHolder stays null and onDestroy has nothing to clear.
            extrasHolder = getComponentManager()
                .createViewModelHolder()
                .apply {
                    // Creation extras are filled only when the holder has none yet.
                    if (isNull()) {
                        extras = defaultViewModelCreationExtras
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        extrasHolder?.extras = null
    }

    /**
     * The volatile read skips the lock once a manager exists. The second check inside the lock
     * keeps two threads from each creating one.
     */
    private fun getComponentManager() = componentManager ?: synchronized(componentLock) {
        componentManager ?: ActivityComponentManager(this)
            .also {
                componentManager = it
            }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    companion object {
        @JvmField
        val FACTORY = WebViewIntentFactory()

        /** Same as [FACTORY]. */
        val intentFactory: WebViewIntentFactory
            get() = FACTORY

        /** Opens [url] in this screen; see [WebViewIntentFactory.createIntent]. */
        @JvmStatic
        fun createIntent(
            ctx: Context,
            url: String? = null,
            title: String = "",
            type: Int = 0,
            showNavigationBar: Boolean = true,
            subtitle: String? = null,
        ): Intent = FACTORY.createIntent(ctx, url, title, type, showNavigationBar, subtitle)

        /**
         * Opens [url] titled [title]; [analyticsOpenMode] names how the page was reached, for the
         * page-view tracking of this screen.
         */
        fun createIntent(
            context: Context,
            url: String?,
            title: String,
            analyticsOpenMode: String,
        ): Intent = FACTORY.createIntent(context, url, title)
            .putExtra("webview_analytics_open_mode", analyticsOpenMode)

        /**
         * Opens [urlArg] with no title; [addTracking] says whether the page may add the in-app
         * source ("from") to the page views it tracks.
         */
        fun createIntent(
            context: Context,
            urlArg: String?,
            addTracking: Boolean,
        ): Intent = FACTORY.createIntent(context, urlArg)
            .putExtra("webview_add_tracking", addTracking)

        /** Opens the site's start page; see [WebViewIntentFactory.createStartIntent]. */
        @JvmStatic
        fun createDefaultIntent(ctx: Context): Intent = FACTORY.createStartIntent(ctx)

        /** Opens the legal terms page; see [WebViewIntentFactory.createCheckoutIntent]. */
        @JvmStatic
        fun createCheckoutIntent(ctx: Context): Intent = FACTORY.createCheckoutIntent(ctx)

        /** Opens the terms of use page; see [WebViewIntentFactory.createSupportIntent]. */
        @JvmStatic
        fun createSupportIntent(ctx: Context): Intent = FACTORY.createSupportIntent(ctx)

        /**
         * The other legal page of the login screen, the terms of use; the same page as
         * [createSupportIntent].
         */
        @JvmStatic
        fun createAlternativeIntent(ctx: Context): Intent = FACTORY.createSupportIntent(ctx)

        /** The legal terms page, as the contact form's terms link opens it. */
        @JvmStatic
        fun createRouteIntent(ctx: Context): Intent = FACTORY.createCheckoutIntent(ctx)

        /** The privacy page, as the feedback form's privacy link opens it. */
        @JvmStatic
        fun createPageIntent(ctx: Context): Intent = FACTORY.createSupportIntent(ctx)
    }
}
