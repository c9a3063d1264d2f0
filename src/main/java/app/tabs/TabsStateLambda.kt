/*
 * Builds the tabs header from the stored extra and the user's unread push count. The title is set
 * only for collection type 0, where it is R.string.recents; for type 1, the title is null. The
 * tabs come from the analytics builder, which receives the type, position, count and filter.
 */
package app.tabs

import app.ui.model2.UserInfo
import it.mivenia.android.R

class TabsStateLambda(private val viewModel: TabsStateHolder) {
    operator fun invoke(data:UserInfo) : TabsHeader {
        // string resource used as title only for collection type 0
        val titleRes = if (viewModel.extra.collectionType == 0) {
            R.string.recents
        } else {
            null
        }
        val tab = viewModel.extra.collectionType
        val tabPosition = viewModel.extra.tabPosition
        val notificationCount = data.unreadNotificationPushCount
        val searchesFilter = viewModel.extra.searchesFilter
        val tabs = viewModel.analytics.buildTabs(tab, tabPosition, notificationCount, searchesFilter)
        return TabsHeader(toolbarTitle = titleRes, tabs = tabs)
    }
}
