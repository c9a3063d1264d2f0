package app.search7

import app.filter.ActiveSearchesSnapshot

/**
 * Returned when the result count exceeds the configured maximum results.
 */
public data class TooManyResults(
    public val activeSearchesCount: ActiveSearchesSnapshot,
) : SearchAvailability {

    /** Same as [activeSearchesCount], as the save search check reads it. */
    public val value: ActiveSearchesSnapshot
        get() = activeSearchesCount
}
