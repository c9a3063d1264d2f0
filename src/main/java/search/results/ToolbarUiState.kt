package search.results

import it.mivenia.android.search.data.entity.Search

/**
 * The results toolbar: the search's [title] and how many results it has ([totalCount], null while
 * unknown).
 */
data class ToolbarUiState(val title: String?, val totalCount: Int?) {

    companion object {

        /** The toolbar before a search is loaded. */
        val Default = ToolbarUiState(null, null)

        /** The toolbar for [search] with [totalCount] results. */
        fun of(search: Search, totalCount: Int?): ToolbarUiState = ToolbarUiState(search.name, totalCount)
    }
}
