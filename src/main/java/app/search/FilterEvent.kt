package app.search

/** What the checkbox group filter sheet reports to its screen. */
sealed interface FilterEvent

/**
 * The selection was confirmed. With [shouldClose] the sheet hands [selectedFilters] (filter key to
 * value) back and closes; otherwise it lays out its checkboxes with [selectedValues] checked.
 */
data class FilterConfirmed(
    val shouldClose: Boolean,
    val selectedFilters: Map<String, String>,
    val selectedValues: List<String>,
) : FilterEvent

/** The selection was cleared; the sheet keeps its checkboxes as they are. */
object FilterReset : FilterEvent
