package app.search7

import app.filter.ActiveSearchesSnapshot

/**
 * Returned when the result count exceeds the configured maximum results.
 */
public data class TooManyResults(
    public val activeSearchesCount: ActiveSearchesSnapshot,
) : SearchAvailability
