package app.search4

/**
 * One typology chosen in the search filters, as the analytics events report it: its [id] and,
 * for the known typologies, its English name as [value]; null for ids without one.
 */
data class FilterOption(val id: String, val value: String?)
