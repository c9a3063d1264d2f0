package app.state

/** Hashes the text describing a search's filters; the same object as [hashing.SearchHashAlgorithm]. */
typealias SearchState = hashing.SearchHashAlgorithm
