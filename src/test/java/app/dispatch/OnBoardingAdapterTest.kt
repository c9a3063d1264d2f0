/*
 * Checks the onboarding pager adapter once a list of pages is submitted. Each position must create
 * its own page's fragment. Item ids must follow the pages rather than their positions, so a
 * left-out page is reported as not held.
 */
package app.dispatch

import android.app.Application
import app.onboarding.LocationFragment
import app.onboarding.currency.OnBoardingStepCurrencyFragment
import app.ui.language.LanguageFragment
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import onboarding.country.CountryStepFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pages.CountryPage
import pages.CurrencyPage
import pages.LanguagePage
import pages.LocationPage
import pages.ReviewPage
import review.ReviewFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnBoardingAdapterTest {

    /**
     * get() without setup() returns the activity instance without running its lifecycle callbacks.
     */
    private val adapter = OnBoardingAdapter(Robolectric.buildActivity(OnBoardingActivity::class.java).get())

    @Test
    fun eachOnboardingStepShowsItsOwnScreen() {
        adapter.submitList(listOf(CountryPage, CurrencyPage, LanguagePage, LocationPage, ReviewPage))

        assertEquals(
            listOf(
                CountryStepFragment::class, OnBoardingStepCurrencyFragment::class, LanguageFragment::class,
                LocationFragment::class, ReviewFragment::class,
            ),
            (0..4).map { adapter.createFragment(it)::class }
        )
    }

    @Test
    fun aStepKeepsItsIdWhenAnEarlierStepIsLeftOutAndALeftOutStepIsDropped() {
        // With two pages, position 1 holds the location page, so its id must be that page's own
        // id, and the skipped language page must not be held.
        adapter.submitList(listOf(CountryPage, LocationPage))

        assertEquals(LocationPage.id, adapter.getItemId(1))
        assertFalse(adapter.containsItem(LanguagePage.id))
    }
}
