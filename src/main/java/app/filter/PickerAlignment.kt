package app.filter

/**
 * Where the saved-searches list stands: the page shown and how many searches have active search
 * and immediate alerts switched on.
 */
data class PickerAlignment(
    val page: Int,
    val activeCount: Int,
    val alertCount: Int,
)
