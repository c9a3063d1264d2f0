package savedsearch

import it.mivenia.android.search.data.entity.Search

/** Status of a search the user saved. */
private const val STATUS_SAVED = 4

/** True when the user saved [search]. */
fun isSaved(search: Search): Boolean = search.status == STATUS_SAVED

/** True when [search] can still be saved, that is when it is not saved yet. */
fun canBeSaved(search: Search): Boolean = !isSaved(search)
