package app.onboarding.pager

import pages.Page

/**
 * Drives the pager of the onboarding screen from the pager state: built once on the first state,
 * then told which page to show on every later one.
 */
interface OnBoardingPagerHandler {

    /** Prepares the views the handler owns, before [setUp]. */
    fun inflateViews()

    /** Configures the pager; called again when the onboarding is retried. */
    fun setUp()

    /**
     * Shows [pageData] as page [currentPage]. The flag and language keys name the images of the
     * country and language steps.
     */
    fun showPage(currentPage: Int, pageData: Page, flagImageUrl: String, languageImageKey: String)

    /** Hides the views the handler showed over the pager. */
    fun hideViews()
}
