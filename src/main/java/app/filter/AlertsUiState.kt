package app.filter

/** The active-search section states of the edit search screen, as the alerts mapper produces them. */
object AlertsUiState {

    /** Before the mapper has run: the active-search section is hidden. */
    val Initial: ActiveSearchUiState = ActiveSearchHidden
}
