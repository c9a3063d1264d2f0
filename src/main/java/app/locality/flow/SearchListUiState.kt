package app.locality.flow

/**
 * What the locality search list shows: the recent or suggested searches, whether the empty
 * placeholder shows, whether rows can be swiped away, whether the loading placeholder shows, and
 * the search currently typed.
 */
data class SearchListUiState(
    val frequentSearchList: List<Any?>? = null,
    val isEmpty: Boolean = false,
    val isSwipeEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val currentSearch: String? = null,
)
