package app.home

/**
 * A home-screen tap that leads to another screen, picked by kind: 0 all saved searches, 1 all
 * recently seen ads, 2 all saved ads, 3 publishing an ad, 4 the search bar, any other value all
 * recent searches. Publishing opens the in-app web page and the search bar the locality selection,
 * as navigation actions the fragment carries out; all recent searches open on the main screen's
 * searches screen, at its recent searches tab; the other destinations are posted to the view
 * model's navigation state.
 */
class HomeNavigationAction(
    val fragment: HomeFragment,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val destination = when (kind) {
            0 -> HomeDestination.SavedSearches
            1 -> HomeDestination.RecentAds
            2 -> HomeDestination.SavedAds
            3 -> navigation.OpenWebView
            4 -> navigation.GeographicalNavigation
            else -> return (fragment.requireActivity() as it.mivenia.android.MainActivity).openTabsActivity(1, app.analytics2.EntryPoint.HomeSection)
        }
        fragment.viewModel.navigate(destination)
    }
}

/**
 * The screens a [HomeNavigationAction] leads to.
 */
sealed interface HomeDestination {
    object SavedSearches : HomeDestination
    object RecentAds : HomeDestination
    object SavedAds : HomeDestination
    object Publish : HomeDestination
    object SearchBar : HomeDestination
    object RecentSearches : HomeDestination
}
