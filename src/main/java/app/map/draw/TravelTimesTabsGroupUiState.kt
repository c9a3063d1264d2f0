/*
 * UI state listing the tab rows shown in the travel-times tab bar.
 */
package app.map.draw

import app.rows.TabItemRow

data class TravelTimesTabsGroupUiState(
    val tabs: List<TabItemRow>,
)
