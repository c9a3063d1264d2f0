/*
 * Tabs screen state pairing an optional toolbar title string resource with the tab items.
 */
package app.tabs

import androidx.annotation.StringRes
import app.listing.state.TabItem

data class WithTabs(
    @StringRes val toolbarTitle: Int?,
    val tabs: ArrayList<TabItem>
) : TabsState {

    /** Same as [toolbarTitle]. */
    @get:StringRes
    val titleRes: Int?
        get() = toolbarTitle
}
