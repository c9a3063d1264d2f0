/*
 * Combines three flow values into one UI state, with `variant` picking the kind, and keeps no
 * state of its own. Variant 0 builds the save button state from the current search, the saved
 * search and the chip filters. Any other variant rebuilds the bottom navigation items, turning
 * badges on or off for the account and repository items from the user info.
 */
package search.results

import app.concurrency.ActivityNavigator
import app.dimens.DimensUtils
import app.main.BottomNavigationUiState
import app.ui.model2.MainScreenArgs
import app.ui.model2.MenuItemUiModel
import app.ui.model2.UserInfo
import it.mivenia.android.R

// Variant 0 derives the save button state; any other variant derives the bottom navigation state.
class SearchResultsCombineFunction(val variant: Int) : suspend (Any?, Any?, Any?) -> Any {
    override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (variant) {
        0 -> {
            val current = p1 as SearchState?
            val saved = p2 as SearchState?
            val filtersState = p3 as ChipFiltersUiState
            val empty = filtersState.filters.isEmpty()
            // A null saved search always gives ConsentState, whatever current holds. Only
            // otherwise is current dereferenced, so it must be non-null then. Each state carries
            // whether the filter list is empty, so no filters gives true.
            if (saved == null) ConsentState(empty)
            else if (ActivityNavigator.hasChanges(current!!.search)) FeatureSource(empty)
            else GetBannersContinuation(empty)
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            val menuItems = p1 as List<MenuItemUiModel>
            val args = p2 as MainScreenArgs?
            val userInfo = p3 as UserInfo
            val items = ArrayList<MenuItemUiModel>(Sk.c_2.v0(menuItems, 10))
            for (menuItem in menuItems) {
                var item = menuItem
                val id = item.id
                // showBadge starts false for each item, so a matched item always gets an explicit
                // badge value. Items with other ids are added unchanged.
                var showBadge = false
                if (id == R.id.account_items_emitter_view) {
                    if (userInfo.profileAlert != null) {
                        showBadge = true
                    }
                    item = MenuItemUiModel.withBadgeVisible(item, showBadge)
                } else if (id == R.id.repository_context_view) {
                    val count = DimensUtils.count(userInfo.notificationCounts)
                    // Both conditions are needed: a logged-in user with a count of 3 gets the
                    // badge, a logged-out user with 5 does not, and neither does a count of 0.
                    if (userInfo.isLoggedIn && count > 0) {
                        showBadge = true
                    }
                    item = MenuItemUiModel.withBadgeVisible(item, showBadge)
                }
                items.add(item)
            }
            // selectedItemId is null when no MainScreenArgs value is present.
            BottomNavigationUiState(selectedItemId = args?.selectedItemId, items = items)
        }
    }
}
