package app.search7

import app.filter.ActiveSearchesSnapshot

/**
 * We can Active this search.
 */
public data class Available(
    public val enabled: Boolean,
    public val activeSearchesCount: ActiveSearchesSnapshot,
) : SearchAvailability
