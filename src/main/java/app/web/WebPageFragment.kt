/*
 * Shows one web page on its own screen and sends navigation through WebNavigationClient. The
 * page's URL argument determines the analytics event and the page type. Only the about-us,
 * agencies and payoff addresses lead to an event.
 */
package app.web

import android.webkit.WebViewClient
import app.analytics2.AnalyticsManager
import app.main.ResourceResolver
import analytics.event.AboutUsEvent
import analytics.event.AgenciesServicesEvent
import analytics.event.PayoffEvent

class WebPageFragment: WebViewBaseFragment() {

    override fun onViewCreated2() {

    }

    override fun trackPage() {
        // Compared by exact equality, so a URL with extra query text or a trailing slash, or any
        // other page, sends no event.
        val url = getUrlArgument()

        if (url == (baseUrl() + config.aboutUsUrl)) {
            AnalyticsManager.trackEvent(AboutUsEvent)
        }
        else if (url == (baseUrl() + config.agenciesUrl)) {
            AnalyticsManager.trackEvent(AgenciesServicesEvent)
        }
        else if (url == (baseUrl() + config.payoffUrl)) {
            AnalyticsManager.trackEvent(PayoffEvent)
        }

    }
    
    override fun isTrackable(): Boolean {
        return true
    }

    override fun getPageType(): Int {
        // The page type is resolved from the same URL argument that trackPage uses.
        return ResourceResolver.resolve(getUrlArgument())
    }

    override fun onResume2() {
    }

    /** A page of the website opened on its own screen: its toolbar shows the close button that leaves it. */
    override fun isToolbarEnabled(): Boolean = true

    override fun createWebViewClient(): WebViewClient {
        // Links that are not login, signup or help pages are handed back to this fragment to be
        // opened outside the app.
        return WebNavigationClient(this)
    }
}
