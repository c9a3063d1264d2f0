package app.searchstate

/**
 * Maps the availability check of an updated search to the state of the update screen; the same
 * mapping as the save screen's, chosen by variant 1.
 */
typealias UpdateSearchStateLambda = app.savesearch.SearchStateLambda
