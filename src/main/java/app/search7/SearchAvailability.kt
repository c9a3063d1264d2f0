package app.search7

/**
 * Whether the active search (push alerts on new ads) can be turned on for a search, and why not.
 */
sealed interface SearchAvailability

/** The user is blocked from active searches. */
object SearchAvailabilityDisabled : SearchAvailability

/** Nothing to say: a single-account user, or no case matched. */
object SearchAvailabilityIdle : SearchAvailability

/** The results count or the area size of the search is not known, or the check failed. */
object SearchAvailabilityUnknown : SearchAvailability

/** The search can be made active. */
typealias SearchAvailable = Available

/** The check failed; handled like an unknown outcome. */
typealias SearchAvailabilityError = SearchAvailabilityUnknown
