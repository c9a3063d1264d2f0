package app.search

/**
 * Whether a search can get alerts.
 */
enum class Eligibility {
    ELIGIBLE,
    NOT_ELIGIBLE
}
