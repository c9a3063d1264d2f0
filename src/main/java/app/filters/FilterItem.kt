package app.filters

/** A row of a filter list: its id, the label shown, and whether it is picked. */
open class FilterItem(val id: String, val label: String, val selected: Boolean = false)
