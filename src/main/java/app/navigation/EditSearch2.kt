package app.navigation

import it.mivenia.android.search.data.entity.Search

/**
 * Action used when we edit an existing [Search].
 *
 * @param search the [Search] object that is edited
 *
 * @see NavigationAction
 */
data class EditSearch2(
    val search: Search
) : NavigationAction {
    /**
     * The log text drops the 2 and prints the whole search object.
     */
    override fun toString(): String = "EditSearch(search=$search)"
}
