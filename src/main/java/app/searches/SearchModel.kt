package app.searches

/** A listed search, under the name used by the search list callbacks. */
typealias SearchModel = app.search.SearchModel
