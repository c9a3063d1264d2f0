package locality

/** The choice of no particular locality: the search covers the whole area instead of one place. */
data object AnyLocality
