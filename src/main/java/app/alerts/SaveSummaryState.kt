package app.alerts

import app.filter.ActiveSearchCardState
import app.filter.BackNavigationState

/**
 * The states of the save search summary that stand before any availability check has run.
 */
object SaveSummaryState {

    /** Before the first check: the active-search card is hidden, as for an idle check. */
    @JvmField
    val Initial: ActiveSearchCardState = BackNavigationState
}
