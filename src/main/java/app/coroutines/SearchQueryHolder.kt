package app.coroutines

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The text a list is filtered by; null while no search is typed. */
class SearchQueryHolder(initialQuery: String?) {

    private val queryState = MutableStateFlow(initialQuery)

    /** The current query, as collectors observe it. */
    val query: StateFlow<String?> = queryState.asStateFlow()

    /** Replaces the query; a blank text clears it. */
    fun update(text: String?) {
        queryState.value = text?.takeIf { it.isNotBlank() }
    }
}
