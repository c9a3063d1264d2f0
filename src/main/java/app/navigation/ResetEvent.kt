package app.navigation

import it.mivenia.android.search.data.entity.Search

/**
 * Closes the edit screen, returning [search] when there is one.
 */
data class ResetEvent(val search: Search?) : NavigationAction
