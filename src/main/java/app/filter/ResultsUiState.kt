package app.filter

/**
 * The states of the update search summary that stand before any availability check has run, as
 * [app.alerts.SaveSummaryState] gives them for the save search screen.
 */
object ResultsUiState {

    /** Before the first check: the active-search card is hidden, as for an idle check. */
    @JvmField
    val INITIAL: ActiveSearchCardState = BackNavigationState
}
