/*
 * Navigation action for editing a search, with an optional analytics entry point.
 */
package app.navigation

import app.analytics2.EntryPoint
import it.mivenia.android.search.data.entity.Search

data class EditSearch(
        val search: Search,
        val entryPoint: EntryPoint?
) : NavigationAction
