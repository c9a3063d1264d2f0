package search3

/** A one-argument function of the searches whose result is a stream of search results. */
typealias SearchCallback = (Any?) -> Any?
