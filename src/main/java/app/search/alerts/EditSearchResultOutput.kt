/*
 * Holds the edit screen's result: an optional search and edit action.
 */
package app.search.alerts

import it.mivenia.android.search.data.entity.Search

data class EditSearchResultOutput(
    val search: Search?,
    val editAction: Int?,
)
