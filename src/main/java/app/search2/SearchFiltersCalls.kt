package app.search2

import search2.SearchState

/*
 * The calls the search filters make while building titles, under the names they use.
 */

/** The text of a filter item's name as its name function gives it, or "" when there is none. */
internal fun Any?.orEmpty(): String = this?.toString() ?: ""

/** The string [resId] of the search's resources, formatted with [args]. */
internal fun SearchState.getStringRes(resId: Int, vararg args: Any?): String = getString(resId, *args)
