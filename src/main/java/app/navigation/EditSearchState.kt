/*
 * Navigation action carrying a search to edit, with optional analytics, result count, search area
 * surface and entry point.
 */
package app.navigation

import app.analytics2.EntryPoint
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable

data class EditSearchState(
    val search: Search,
    val searchAnalytics: Serializable?,
    val totalResults: Int?,
    val searchAreaSurface: Long?,
    val entryPoint: EntryPoint,
) : NavigationAction
