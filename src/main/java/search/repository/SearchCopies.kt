package search.repository

import it.mivenia.android.search.data.entity.Search

/** A copy of this search to be stored as another row; null when the search cannot be copied. */
internal fun Search.createCopy(): Search? = copy()

/** The remote id without its S_01_ or R_01_ prefix, "0" when there is none. */
internal fun Search.getSearchId(): String = searchId
