package app.search7

import app.filter.ActiveSearchesSnapshot

/**
 * Returned when the search has no filters and the active-search limit is not reached.
 */
public data class MissingFilters(
    public val activeSearchesCount: ActiveSearchesSnapshot,
) : SearchAvailability {

    /** Same as [activeSearchesCount], as the save search check reads it. */
    public val value: ActiveSearchesSnapshot
        get() = activeSearchesCount
}
