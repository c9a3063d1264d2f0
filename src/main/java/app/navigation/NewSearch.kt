/*
 * Navigation action carrying a Search for starting a new search.
 */
package app.navigation

import it.mivenia.android.search.data.entity.Search

data class NewSearch(val search: Search) : NavigationAction
