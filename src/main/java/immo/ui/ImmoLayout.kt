package immo.ui

import app.page.Page

/**
 * The animated strip behind the onboarding pages: its views are inflated once, set up for the
 * screen, moved to each page shown and hidden when the onboarding ends.
 */
internal interface ImmoLayout {

    /** Inflates the strip into the screen and looks up its views. */
    fun inflateViews()

    /**
     * Moves the strip to [page], the one at [pageIndex]; [countryCode] and [languageCode] pick the
     * images of the country and language pages.
     */
    fun showPage(pageIndex: Int, page: Page, countryCode: String?, languageCode: String?)

    /** Sizes the strip and loads its images for the screen. */
    fun setUp()

    /** Hides the strip's images. */
    fun hideViews()
}
