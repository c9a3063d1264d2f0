package analytics.events

/**
 * Visit mode chosen in a visit request, labelled for analytics.
 */
enum class FilterKey {
    IN_PERSON,
    REMOTE,
}
