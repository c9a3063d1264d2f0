/*
 * Navigation action carrying a search; its entry point defaults to SaveSearch when omitted.
 */
package app.navigation

import app.analytics2.EntryPoint
import it.mivenia.android.search.data.entity.Search

data class DismissDialogAction(
    val search: Search,
    val entryPoint: EntryPoint = EntryPoint.SaveSearch,
) : NavigationAction
