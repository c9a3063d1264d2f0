package autocompleteitems

/**
 * The header at the top of a suggestion list: its [label], whether the selection is unchanged
 * ([selectionUnchanged], so the header offers the current choice) and whether it is [highlighted].
 */
data class HeaderItem(val label: String, val selectionUnchanged: Boolean, val highlighted: Boolean)
