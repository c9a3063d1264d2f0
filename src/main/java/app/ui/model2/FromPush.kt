/*
 * A parcelable ExpandableMultiSelectStrategy value whose payload is SearchPushData, which may be
 * null, alongside the start mode, sort order and entry point.
 */
package app.ui.model2

import app.analytics2.EntryPoint
import kotlinx.parcelize.Parcelize
import push.SearchPushData
import ui.filters.DisplayMode
import ui.filters.SortOrderUiModel

@Parcelize
data class FromPush(
    val push: SearchPushData?,
    override val startMode: DisplayMode,
    override val sortOrder: SortOrderUiModel?,
    override val entryPoint: EntryPoint?
) : ExpandableMultiSelectStrategy()
