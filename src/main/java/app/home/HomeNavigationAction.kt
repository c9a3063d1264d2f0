package app.home

/**
 * A home-screen tap that leads to another screen, picked by kind: 0 all saved searches, 1 all
 * recently seen ads, 2 all saved ads, 3 publishing an ad, 4 the search bar, any other value all
 * recent searches. The destination is posted to the view model's navigation state, which the
 * fragment collects and carries out.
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
            3 -> HomeDestination.Publish
            4 -> HomeDestination.SearchBar
            else -> HomeDestination.RecentSearches
        }
        fragment.viewModel.navigationFlow.value = destination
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
