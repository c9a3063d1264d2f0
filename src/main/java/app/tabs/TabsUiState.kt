package app.tabs

import app.listing.state.TabItem

/**
 * State of the tabs screen: its tabs, each with its selection and badge.
 */
data class TabsUiState(val tabItems: List<TabItem>) {

    /** Same as [tabItems]. */
    val tabs: List<TabItem>
        get() = tabItems
}
