/*
 * Navigation action carrying the search that has been saved.
 */
package app.navigation

import it.mivenia.android.search.data.entity.Search

data class OnSearchSaved(
        val search: Search
) : NavigationAction
