package search.results

import it.mivenia.android.search.data.entity.Search

/**
 * The header above the results, showing [search] (null before a search is loaded).
 */
data class SearchHeaderUiState(val search: Search? = null)
