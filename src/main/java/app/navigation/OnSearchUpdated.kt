/*
 * Navigation action carrying the search that has been updated.
 */
package app.navigation

import it.mivenia.android.search.data.entity.Search

data class OnSearchUpdated(
        val search: Search
) : NavigationAction
