package app.filters

/** The value picked for a filter, such as an option key or a number typed in. */
data class FilterValue(val value: Any?)
