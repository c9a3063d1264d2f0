package filter

/*
 * The states of the active-search section of the edit search sheet, under the names the sheet
 * reads them by; the types are the ones of the edit search screen (app.filter.ActiveSearchUiState).
 */

/** The section is hidden. */
typealias ActiveSearchHidden = app.filter.ActiveSearchHidden

/** The section shows its progress. */
typealias ActiveSearchLoading = app.filter.ActiveSearchLoading

/** The switch is shown off and cannot be toggled. */
typealias ActiveSearchDisabled = app.filter.ActiveSearchDisabled

/** Active search is not available for this search, with the string that tells why. */
typealias ActiveSearchNotAvailable = app.filter.ActiveSearchEmpty

/** Active search can be switched on or off for this search. */
typealias ActiveSearchAvailable = app.filter.ActiveSearchesState

/** The most active searches allowed is reached. */
typealias ActiveSearchLimitReached = app.filter.ActiveSearchLimitReached
