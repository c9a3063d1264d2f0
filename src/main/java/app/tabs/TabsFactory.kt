package app.tabs

import app.listing.state.AdsItem
import app.listing.state.SearchesItem
import app.listing.state.TabItem
import app.listing.state.TabStatus
import search2.ModeEnum

/**
 * Builds the two tabs of the tabs screen, the ads tab (position 0) and the searches tab
 * (position 1). Collection type 0 is the recent items screen, whose tabs get no push
 * notifications; any other type is the saved items screen.
 */
open class TabsFactory {

    open fun buildTabs(
        collectionType: Int,
        tabPosition: Int,
        notificationCount: Int?,
        searchesFilter: ModeEnum?
    ): ArrayList<TabItem> {
        val status = if (collectionType == 0) TabStatus.PushDenied else TabStatus.PushPermitted
        // Only saved searches can get pushes, so only they show a badge for unread ones.
        val searchesBadge = status == TabStatus.PushPermitted &&
            notificationCount != null && notificationCount > 0
        return arrayListOf(
            AdsItem(
                status = status,
                isSelected = tabPosition == 0,
                isBadgeVisible = false
            ),
            SearchesItem(
                status = status,
                searchesFilter = searchesFilter,
                isSelected = tabPosition == 1,
                isBadgeVisible = searchesBadge
            )
        )
    }
}
