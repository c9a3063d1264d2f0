package app.extensions

import it.mivenia.android.search.data.entity.Search

/**
 * True when [search] is a saved search: its remote id carries the saved-search prefix "S_01_".
 */
fun isLocalSearch(search: Search): Boolean = search.remote_id?.startsWith("S_01_") == true

/**
 * True when [search] is a recent search: its remote id carries the recent-search prefix "R_01_".
 */
fun isRemoteSearch(search: Search): Boolean = search.remote_id?.startsWith("R_01_") == true
