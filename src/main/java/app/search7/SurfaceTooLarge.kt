package app.search7

import app.filter.ActiveSearchesSnapshot

/**
 * Returned when the surface size is at least the configured maximum area.
 */
public data class SurfaceTooLarge(
    public val activeSearchesCount: ActiveSearchesSnapshot,
) : SearchAvailability
