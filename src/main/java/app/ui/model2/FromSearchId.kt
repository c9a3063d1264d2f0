/*
 * A parcelable ExpandableMultiSelectStrategy value that identifies its search only by a Long id,
 * next to the start mode, sort order and entry point.
 */
package app.ui.model2

import app.analytics2.EntryPoint
import kotlinx.parcelize.Parcelize
import ui.filters.DisplayMode
import ui.filters.SortOrderUiModel

@Parcelize
data class FromSearchId(
    val id: Long,
    override val startMode: DisplayMode,
    override val sortOrder: SortOrderUiModel?,
    override val entryPoint: EntryPoint?
) : ExpandableMultiSelectStrategy()
