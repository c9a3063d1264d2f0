package app.ui

import app.databinding.ActivityOnBoardingBinding
import app.onboarding.pager.OnBoardingPagerHandler
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import pages.Page

/**
 * Pager handler of the legacy onboarding: navigation is turned on once by the caller and the
 * handler only moves the activity's pager to the page the state names, without animation.
 */
class OnBoardingLegacyHandler(
    private val activity: OnBoardingActivity,
) : OnBoardingPagerHandler {

    override fun inflateViews() {
    }

    override fun setUp() {
    }

    override fun showPage(currentPage: Int, pageData: Page, flagImageUrl: String, languageImageKey: String) {
        (activity.binding as ActivityOnBoardingBinding).viewPager.setCurrentItem(currentPage, false)
    }

    override fun hideViews() {
    }
}
