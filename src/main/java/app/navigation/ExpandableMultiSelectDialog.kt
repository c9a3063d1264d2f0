/*
 * Navigation action holding an untyped argument map and an optional search.
 */
package app.navigation

import it.mivenia.android.search.data.entity.Search

data class ExpandableMultiSelectDialog(
    val args: LinkedHashMap<*, *>,
    val search: Search?,
    ) : NavigationAction
