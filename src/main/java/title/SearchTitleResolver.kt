package title

/** Builds the results heading of a search state; the filter set that holds the filters resolves it. */
typealias SearchTitleResolver = app.search2.SearchFilters
