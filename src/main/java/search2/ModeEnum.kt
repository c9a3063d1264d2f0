package search2

/**
 * Which saved searches a list shows: those with an active search alert, or those with an
 * immediate alert.
 */
enum class ModeEnum(
    /** The id of the filter chip that selects this list, as the searches list view model keeps it. */
    val key: String,
) {
    ActiveSearch("active_search"),
    ImmediateAlert("immediate_alert")
}
