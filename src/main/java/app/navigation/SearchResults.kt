package app.navigation

import it.mivenia.android.search.data.entity.Search

/**
 *  incapsulate info needed to show search results
 */
data class SearchResults(val search: Search) : NavigationAction
