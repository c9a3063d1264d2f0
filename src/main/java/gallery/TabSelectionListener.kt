/*
 * Forwards tab selections to callbacks, skipping them while selection is blocked or when the tab's
 * tag is not a String.
 */
package gallery

import app.callbacks.CallbackDispatcher
import app.tabs.Tab
import app.tabs.TabListener

internal class TabSelectionListener(
    private val isSelectionBlocked: BooleanProvider,
    private val onShowAll: BooleanProvider,
    private val onShowAllReselected: BooleanProvider,
    private val onTagSelected: CallbackDispatcher,
) : TabListener {
    override fun onTabUnselected(tab: Tab) {
        // no-op
    }

    override fun onTabSelected(tab: Tab) {
        if (isSelectionBlocked()) return

        val tabId = tab.tag as? String ?: return

        // The "all" tab calls onShowAll and still reports its id and position.
        if (tabId == "all") {
            onShowAll()
        }

        onTagSelected(tabId, tab.position)
    }

    /**
     * Only a reselected "all" tab is handled.
     */
    override fun onTabReselected(tab: Tab) {
        if (tab.tag == "all") {
            onShowAllReselected()
        }
    }
}
