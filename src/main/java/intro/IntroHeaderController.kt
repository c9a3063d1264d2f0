package intro

import onboarding.OnboardingPage

/**
 * Drives the header of the introduction screen: inflates it, sets up its pager and follows the
 * page the onboarding shows.
 */
interface IntroHeaderController {
    fun inflateHeader()
    fun setupHeader()
    fun onPageSelected(currentItem: Int, page: OnboardingPage, title: String?, subtitle: String?)
    fun onFinished()
}
