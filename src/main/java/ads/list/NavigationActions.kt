/*
 * Maps list-screen actions onto one no-argument function chosen by kind: show the list for the
 * current route, clear the ads collection, open the search-mode screen, or, for any kind above 2,
 * reset the repository state.
 */
package ads.list

import app.locality.flow.SearchModeFragmentFactory
import app.navigation.ShowListEvent

class NavigationActions(private val owner: AdsListFragment, private val kind: Int) :
        () -> Unit {
    override fun invoke(): Unit = when (kind) {
        0 -> {
            AdsListFragment.Companion
            owner.viewModel.send(ShowListEvent(owner.viewModel.route))
            Unit
        }
        1 -> {
            AdsListFragment.Companion
            owner.viewModel.setAdsCollection(null)
            Unit
        }
        2 -> {
            AdsListFragment.Companion
            val requireActivity = owner.requireActivity()
            owner.startActivity(SearchModeFragmentFactory.createIntent(requireActivity, null,28))
        }
        else -> {
            AdsListFragment.Companion
            // Writes the state directly instead of going through a view-model method.
            owner.viewModel.adsRepository.state.value = ResetState
            Unit
        }
    }
}
