package transforms

import app.rows.FilterItemState
import app.search.filters.FilterItemMapper
import app.settings.SettingsRow

/**
 * Turns one item of a list into what a screen shows; [kind] tells which items. Kind 10: a row of the
 * filters list, as the filter runtime builds it (a map of "row_*" properties), into the filter item the
 * list shows, or null for a row the list cannot show.
 */
class ItemTransforms(private val kind: Int) : (Int, Any?) -> Any? {

    private val filterItemMapper by lazy { FilterItemMapper() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Int, item: Any?): Any? = when (kind) {
        10 -> (item as? Map<String, Any?>)?.let { row -> filterItemMapper.toUiState(position, SettingsRow(row)) }
        else -> item
    }

    /** Kind 10 for the row at [position]: the filter item shown for it. */
    fun toFilterItem(position: Int, row: Any?): FilterItemState? = invoke(position, row) as? FilterItemState
}
