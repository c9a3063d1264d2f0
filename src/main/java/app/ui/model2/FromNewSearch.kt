/*
 * A parcelable value carrying a whole Search, plus a start mode, an optional sort order and an
 * optional entry point, all of which override ExpandableMultiSelectStrategy members.
 */
package app.ui.model2

import app.analytics2.EntryPoint
import it.mivenia.android.search.data.entity.Search
import kotlinx.parcelize.Parcelize
import ui.filters.DisplayMode
import ui.filters.SortOrderUiModel

@Parcelize
data class FromNewSearch(
    val search: Search,
    override val startMode: DisplayMode,
    override val sortOrder: SortOrderUiModel?,
    override val entryPoint: EntryPoint?
) : ExpandableMultiSelectStrategy()
