package app.search7

import app.filter.ActiveSearchesSnapshot

/**
 * Returned when the limit is reached and this search already has active search enabled.
 */
public data class TooManyActiveSearches(
    public val activeSearchesCount: ActiveSearchesSnapshot,
) : SearchAvailability {

    /** Same as [activeSearchesCount], as the save search check reads it. */
    public val value: ActiveSearchesSnapshot
        get() = activeSearchesCount
}
