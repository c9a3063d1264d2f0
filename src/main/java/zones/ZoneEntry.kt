package zones

/**
 * A zone (a macro-zone or a metro line) with the comma-separated ids of its selected children
 * (micro-zones or stations), as grouped by the database.
 */
data class ZoneEntry(val id: Long, val childIds: String)
