/*
 * Builds intents for WebViewSlidingActivity by packing type, url, title and subtitle into a Bundle
 * stored under the "args" extra. The start, checkout and support builders each resolve a base url,
 * pass it with a config value to N0_2.h to get the url, and open it with type 3. In debug mode the
 * base url can come from a "webview_base_url" preference; otherwise the configured website url is
 * used.
 */
package app.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.N0_2
import app.config.AppConfig
import app.debug.GeohashGrid
import app.usecase.AppServiceLocator
import app.util.ContextUtils
import com.google.android.gms.internal.measurement.T1_2
import com.fenrorix.android.FenroRixApplication
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import sensor.BundleUtils

class WebViewIntentFactory {

    fun bundleOf(url: String): Bundle = BundleUtils.bundleOf(
        "webview_url" to url,
        "webview_title" to null,
    )

    /**
     * url may be null and is stored as given; a null subtitle is stored as null.
     */
    fun createIntent(
        ctx: Context,
        url: String?,
        title: String = "",
        type: Int = 0,
        showNavigationBar: Boolean = true,
        subtitle: String? = null,
    ): Intent =
        BundleUtils.bundleOf(
            "webview_type" to type,
            "webview_url" to url,
            "webview_title" to title,
            "webview_subtitle" to subtitle
        ).let { args ->
            val intent = if (showNavigationBar)
                // showNavigationBar only chooses how the intent is created; when it is false, a
                // plain explicit Intent is used.
                T1_2.h(ctx, WebViewSlidingActivity::class.java)
            else
                Intent(ctx, WebViewSlidingActivity::class.java)
            // putExtra returns the same intent, which becomes the function's result.
            intent.putExtra("args", args)
        }

    // In debug builds the base url can be overridden from the debug settings
    private fun FenroRixApplication.getBaseUrlInDebug(appConfig: AppConfig): String {
        val debugSettings = GeohashGrid(appConfig, this)
        // Outside debug mode the configured url is always used; in debug mode a missing or null
        // preference also falls back to it.
        return if (ContextUtils.isDebugMode(this))
            debugSettings.preferences().getString(
                "webview_base_url",
                appConfig.websiteBaseUrl,
            ) ?: appConfig.websiteBaseUrl
        else
            appConfig.websiteBaseUrl
    }

    /**
     * Each of these three builders reads the config again, so a changed debug override applies
     * from the next call on.
     */
    fun createStartIntent(context: Context): Intent {
        val appConfig = AppServiceLocator.config
        val baseUrl = AppServiceLocator.application.getBaseUrlInDebug(appConfig)
        val fullUrl = N0_2.h(baseUrl, AppServiceLocator.config.secondaryLabel)
        return createIntent(
            ctx = context,
            url = fullUrl,
            type = 3,
        )
    }

    fun createCheckoutIntent(ctx: Context): Intent {
        val appConfig = AppServiceLocator.config
        val baseUrl = AppServiceLocator.application.getBaseUrlInDebug(appConfig)
        val fullUrl = N0_2.h(baseUrl, AppServiceLocator.config.legalTermsPath)
        return createIntent(
            ctx = ctx,
            url = fullUrl,
            type = 3,
        )
    }

    fun createSupportIntent(ctx: Context): Intent {
        val appConfig = AppServiceLocator.config
        val baseUrl = AppServiceLocator.application.getBaseUrlInDebug(appConfig)
        val fullUrl = N0_2.h(baseUrl, AppServiceLocator.config.termsOfUseViewPath)
        return createIntent(
            ctx = ctx,
            url = fullUrl,
            type = 3,
        )
    }

}
