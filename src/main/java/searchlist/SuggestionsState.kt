package searchlist

/** The rows a list shows between its fixed top and bottom items. */
data class SuggestionsState(val suggestions: List<*>)
