package app.advertiser

/** A one-argument function of the contact screens whose result is a stream of search states. */
typealias SearchState = (Any?) -> Any?
