package app.search4

/**
 * How often the alerts of a saved search are pushed.
 */
enum class RecurrenceType {
    DAILY,
    INSTANT,
    NONE
}
