package app.search7

/** Converts a search to and from the flat map its filters are read from; the same as [SearchSerializer]. */
typealias SearchMapMapper = SearchSerializer
