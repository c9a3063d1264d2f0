package search.results

/**
 * State of the save search button: [isUnsaved] while the current search is not saved yet.
 */
data class SaveSearchButtonState(val isUnsaved: Boolean)
