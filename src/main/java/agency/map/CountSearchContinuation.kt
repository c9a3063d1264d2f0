package agency.map

/** Map state before the loading flag has produced one: nothing is drawn yet. */
data object CountSearchContinuation : MapState
