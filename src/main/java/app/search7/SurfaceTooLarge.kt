package app.search7

import app.filter.ActiveSearchesSnapshot

/**
 * Returned when the surface size is at least the configured maximum area.
 */
public data class SurfaceTooLarge(
    public val activeSearchesCount: ActiveSearchesSnapshot,
) : SearchAvailability {

    /** Same as [activeSearchesCount], as the save search check reads it. */
    public val value: ActiveSearchesSnapshot
        get() = activeSearchesCount
}
