package hostactions

/**
 * A screen whose form links to the site's legal pages and opens them in the web view when tapped:
 * the legal pages' host under other names.
 */
interface ComponentHost : legal.ComponentHost {

    /** Opens the legal terms page. */
    fun showWebViewFromRoute()

    /** Opens the privacy page. */
    fun showWebViewPage()

    override fun openTermsOfUse() = showWebViewFromRoute()

    override fun openPrivacyPolicy() = showWebViewPage()
}
