package app.locality.flow

import it.mivenia.android.geo.locality.domain.model.SearchMode

/**
 * A way to search offered on the search-mode screen: its icon, title and optional subtitle.
 */
data class SearchModeItem(
    val searchMode: SearchMode,
    val drawableResId: Int,
    val title: String,
    val subtitle: String? = null,
)

/** The search by metro lines and stations, offered by the search-mode screen alone. */
data object MetroMode : SearchMode

/** State of the search-mode screen. */
interface SearchModeUiState
