package app.search7

/** What the active-search availability check is asked about: the search and its counts. */
typealias ResolveRequest = SearchFilterSnapshot

/** The answer of the active-search availability check. */
typealias ResolvedData = SearchAvailability
