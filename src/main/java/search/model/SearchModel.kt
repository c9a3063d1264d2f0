package search.model

/** A listed search, under the name the search list actions use. */
typealias SearchModel = app.search.SearchModel
