package app.home.sections

import app.home.HomeItemClickListener
import app.home.HomeNavigationAction
import app.ui.binding.HorizontalListsBinding

/**
 * Holds the click callbacks for both the recent and the saved search lists. Which ones are used
 * depends on the item bound to it. The item view is the binding's first list.
 */
class SearchHistoryHolder(
    val binding: HorizontalListsBinding,
    val spanCount: Int,
    val onRecentSearchClick: HomeItemClickListener,
    val onSavedSearchClick: HomeItemClickListener,
    val onRecentSearchShowAllClick: HomeNavigationAction,
    val onSavedSearchShowAllClick: HomeNavigationAction,
    val onNotificationButtonClick: HomeItemClickListener,
) : HomeViewHolder(binding.firstList) {
    /**
     * Called with a tapped search and this holder's position: the search goes to the listener of the
     * card's adapter as bound, which opens it through the recent or the saved search callback.
     */
    val clickListener: (app.search.SearchModel, Int) -> Unit
        get() = { search, _ -> (binding.secondList.adapter as? app.filter.SearchesAdapter)?.listener?.onSearchSelected(search) }
}
