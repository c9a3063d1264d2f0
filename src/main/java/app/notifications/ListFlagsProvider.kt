package app.notifications

import java.io.Closeable
import ui.filters.ChipFilter

/**
 * Builds the filter chips of the saved searches list ("all", "active_search",
 * "immediate_alert", ...) from the counts of the user's searches, inside a session opened by
 * [sessionProvider].
 */
interface ListFlagsProvider {

    /** Opens the session the chips are built in; the caller closes it once they are built. */
    val sessionProvider: SessionProvider

    /**
     * The chips for the list: [selectedKey] is the key of the chip shown as checked, [total] the
     * number of searches, [activeCount] and [alertCount] those with an active search and with an
     * immediate alert. An empty list means no chip is shown.
     */
    fun buildFilters(selectedKey: String, total: Int, activeCount: Int, alertCount: Int, session: Closeable): List<ChipFilter>

    /** Source of the sessions chips are built in. */
    fun interface SessionProvider {
        fun open(): Closeable
    }
}
