package filterbar

/**
 * An entry of the results' filter bar: its [id] ("all_filters_icon" and "all_filters_text" open
 * every filter, "ordina" the sort options) and the key of the [filter] it opens, null for the
 * entries that open no single filter.
 */
data class FilterBarItem(
    val id: String,
    val filter: String?,
)
