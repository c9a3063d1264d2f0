package search.results

import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search
import kotlinx.parcelize.Parcelize
import ui.filters.SortOrderUiModel
import java.io.Serializable

/**
 * What the search results view model starts with: the [search], the sort chosen before opening
 * (null keeps the search's own) and where the search was opened from ([origin]).
 */
@Parcelize
data class SearchResultsArgs(
    val search: Search,
    val sortOptions: SortOrderUiModel?,
    val origin: Serializable?,
) : Parcelable
