package mapping

import app.rows.FilterItemState
import transforms.ItemTransforms

/**
 * The filter items shown for [rows], the rows of the filters list keyed by their position ("0", "1",
 * ...), in that order; rows that [transforms] cannot show are left out.
 */
fun mapItems(rows: Map<String, Any?>, transforms: ItemTransforms): List<FilterItemState> =
    rows.entries
        .sortedBy { it.key.toIntOrNull() ?: Int.MAX_VALUE }
        .mapNotNull { (position, row) -> transforms.toFilterItem(position.toIntOrNull() ?: 0, row) }
