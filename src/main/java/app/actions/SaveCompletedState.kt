package app.actions

import it.mivenia.android.search.data.entity.Search

/**
 * Whether the edited search has been stored, as the edit sheet shows it under the form.
 */
sealed interface SaveCompletedState

/** Not stored yet; the preview card stays hidden. */
object SearchPending : SaveCompletedState

/**
 * Stored: [search] is previewed, and [searchSummary] holds its filters, each filter key with the
 * value it is set to, in the order the summary lists them.
 */
data class SearchCompleted(
    val search: Search,
    val searchSummary: Map<String, String>,
) : SaveCompletedState {
    /** The search with the summary of its [area], as the update sheet's flow finds it. */
    constructor(search: Search, area: searcharea.SearchArea) : this(search, area.summary)
}

/** The state before any search is stored, under the name the view model starts its flow with. */
typealias NamedValue = SearchPending
