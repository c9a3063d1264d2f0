/*
 * Navigation action carrying an untyped argument map plus an optional search.
 */
package app.navigation

import it.mivenia.android.search.data.entity.Search

data class MultiSelectBottomSheetDialog(
    val args: LinkedHashMap<*, *>,
    val search: Search?,
) : NavigationAction
