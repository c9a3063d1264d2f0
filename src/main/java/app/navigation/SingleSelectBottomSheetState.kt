/*
 * Navigation action carrying untyped bottom-sheet arguments and an optional search.
 */
package app.navigation

import it.mivenia.android.search.data.entity.Search

data class SingleSelectBottomSheetState(
    val args: LinkedHashMap<*, *>,
    val search: Search?,
) : NavigationAction
