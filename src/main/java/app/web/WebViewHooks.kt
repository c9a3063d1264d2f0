package app.web

/**
 * The steps a web view screen fills in for [WebViewBaseFragment]; each has a default, so a
 * screen overrides only what it needs.
 */
interface WebViewHooks {

    /** Called first in onViewCreated, before the toolbar is set up. */
    fun initViews() = Unit

    /** The layout inflated into the toolbar stub; 0 (none) shows the error layout instead. */
    fun getLayoutResId(): Int = 0

    /** Adds the page's JavaScript interfaces to the web view, before the first load. */
    fun addJsBridge() = Unit

    /** Sends the screen's page view to analytics; called on every resume. */
    fun trackMortgageView() = Unit

    /** Whether the toolbar is shown above the web view. */
    fun isToolbarEnabled(): Boolean = false
}
