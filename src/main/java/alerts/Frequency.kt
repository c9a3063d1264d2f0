package alerts

/**
 * How often a saved search sends its alerts.
 */
enum class Frequency {
    IMMEDIATE,
    DAILY,
    WEEKLY,
}
