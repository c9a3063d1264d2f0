/*
 * Navigation action carrying the search whose results are to be shown.
 */
package app.navigation

import it.mivenia.android.search.data.entity.Search

data class SearchResultsState(
    val search: Search,
) : NavigationAction
