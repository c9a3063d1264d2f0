package app.search7

import app.filter.ActiveSearchesSnapshot

/**
 * Returned when the limit is reached and this search already has active search enabled.
 */
public data class TooManyActiveSearches(
    public val activeSearchesCount: ActiveSearchesSnapshot,
) : SearchAvailability
