package app.summary

/** The summary of a search's filters being built: its lines, in [lists]. */
class SummaryRequest(val lists: SummaryLists = SummaryLists())

/** The lines of a filters summary: the full [items], and the [shortItems] of its compact form. */
class SummaryLists(
    val items: MutableList<SummaryItem> = mutableListOf(),
    val shortItems: MutableList<SummaryItem> = mutableListOf(),
)

/** One line of a filters summary: the filter's [key], its [title] and the chosen [value]. */
data class SummaryItem(val key: String, val title: String, val value: String)
