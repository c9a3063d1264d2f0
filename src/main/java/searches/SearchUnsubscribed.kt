package searches

import it.mivenia.android.search.data.entity.Search

/**
 * The user just unsubscribed from the alerts of [search]; the home screen confirms it with a
 * dialog once and then clears it.
 */
data class SearchUnsubscribed(val search: Search)
