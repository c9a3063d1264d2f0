package listing

import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search
import kotlinx.parcelize.Parcelize
import ui.filters.DisplayMode
import ui.filters.SortOrderUiModel

/**
 * What the search results screen opens with: the search, how the results are first shown and
 * their order (null for the search's own).
 */
@Parcelize
data class ListingArgs(
    val search: Search,
    val startMode: DisplayMode,
    val sortOrder: SortOrderUiModel?,
) : Parcelable
