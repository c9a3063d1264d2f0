package app.ui.model2

import app.analytics2.EntryPoint
import ui.filters.DisplayMode
import ui.filters.SortOrderUiModel

/**
 * How the listing screen is loaded: the display mode it starts in, its sort order and the entry
 * point reported to analytics.
 */
abstract class ExpandableMultiSelectStrategy : ListingLoadParams() {
    abstract val startMode: DisplayMode
    abstract val sortOrder: SortOrderUiModel?
    abstract val entryPoint: EntryPoint?

    override fun getFirstValue(): EntryPoint? = entryPoint

    override fun getSecondValue(): SortOrderUiModel? = sortOrder

    override fun getThirdValue(): DisplayMode = startMode
}
