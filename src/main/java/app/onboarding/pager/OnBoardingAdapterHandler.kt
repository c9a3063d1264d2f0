package app.onboarding.pager

import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityOnBoardingBinding
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import pages.Page

/**
 * Pager handler of the adapter-based onboarding: the activity's pager keeps every step alive and
 * the handler turns navigation on or off as the user moves through the [pageCount] steps. The
 * first step has nothing to go back to, so navigation is held there until the step allows it.
 */
class OnBoardingAdapterHandler(
    private val activity: OnBoardingActivity,
    private val pageCount: Int,
    private val enableBackNavigation: () -> Unit,
    private val disableNavigation: () -> Unit,
) : OnBoardingPagerHandler {

    private val viewPager: ViewPager2
        get() = (activity.binding as ActivityOnBoardingBinding).viewPager

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateNavigation(position)
        }
    }

    /** The steps are fragments of the activity's pager; there is no view of its own to inflate. */
    override fun inflateViews() {
    }

    /** Registers the page listener once; a retry re-registers it without doubling it. */
    override fun setUp() {
        viewPager.offscreenPageLimit = pageCount.coerceAtLeast(1)
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        updateNavigation(viewPager.currentItem)
    }

    override fun showPage(currentPage: Int, pageData: Page, flagImageUrl: String, languageImageKey: String) {
        updateNavigation(currentPage)
    }

    /** Nothing is shown over the pager by this handler. */
    override fun hideViews() {
    }

    private fun updateNavigation(position: Int) {
        if (position > 0) enableBackNavigation() else disableNavigation()
    }
}
