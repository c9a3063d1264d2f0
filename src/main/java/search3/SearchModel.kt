package search3

/** A saved or recent search as the lists show it. */
typealias SearchModel = app.search.SearchModel
