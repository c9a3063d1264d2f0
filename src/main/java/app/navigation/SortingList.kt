/*
 * Navigation action carrying the list of sort orders for search results.
 */
package app.navigation

import search.SearchResultsSortingList

data class SortingList(
        val sortOrderList: SearchResultsSortingList) : NavigationAction
