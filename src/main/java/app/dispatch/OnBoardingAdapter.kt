/*
 * Maps each onboarding Page in the adapter's current list to a new fragment for that step, and
 * uses the page's own id as the item id. getItemId and containsItem both read currentList, so the
 * ids they report stay consistent as the list changes.
 */
package app.dispatch

import androidx.fragment.app.Fragment
import app.ui.language.LanguageFragment
import onboarding.country.CountryStepFragment
import ad.misc.NotificationPermissionFragment
import app.onboarding.LocationFragment
import onboarding.OnBoardingConsentFragment
import app.onboarding.currency.OnBoardingStepCurrencyFragment
import review.ReviewFragment
import pages.ConsentPage
import pages.CountryPage
import pages.CurrencyPage
import pages.LanguagePage
import pages.LocationPage
import pages.NotificationPage
import pages.Page
import pages.ReviewPage
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import pager.ListFragmentStateAdapter

class OnBoardingAdapter(
    activity: OnBoardingActivity,
) : ListFragmentStateAdapter<Page>(activity) {
    override fun containsItem(itemId: Long): Boolean {
        return currentList.any { it.id == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so adding a new Page type will not compile until a fragment
        // is chosen for it here.
        return when (currentList[position]) {
            CountryPage -> CountryStepFragment()
            LanguagePage -> LanguageFragment()
            NotificationPage -> NotificationPermissionFragment()
            LocationPage -> LocationFragment()
            ConsentPage -> OnBoardingConsentFragment()
            ReviewPage -> ReviewFragment()
            CurrencyPage -> OnBoardingStepCurrencyFragment()
        }
    }

    override fun getItemId(position: Int): Long {
        return currentList[position].id
    }
}
