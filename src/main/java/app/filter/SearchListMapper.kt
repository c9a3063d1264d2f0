/*
 * Turns raw items for one page into a GroupItem and flags whether the filter named by label has
 * hit its remote-configured cap.
 */
package app.filter

import app.core.ProfileHelper

class SearchListMapper(
    private val profileHelper: ProfileHelper,
    private val label: String,
    private val alignment: PickerAlignment,
    private val viewModel: SearchListViewModel,
    private val page: Int,
) {
    suspend operator fun invoke(items: List<Any?>): GroupItem {
        val newSearches = profileHelper.toSearchItems(items)
        // The cap counts as reached at equality, so a max of 5 with activeCount 5 gives true; any
        // other label never caps.
        val capReached = if (label == "active_search") {
            alignment.activeCount >= viewModel.remoteConfigFlagsProvider.getFlags().getMaxActiveSearches()
        } else if (label == "immediate_alert") {
            alignment.alertCount >= viewModel.remoteConfigFlagsProvider.getAlertConfig().getSettings().getLimit()
        } else {
            false
        }
        return GroupItem(page, newSearches, capReached)
    }
}
