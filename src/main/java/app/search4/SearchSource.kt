package app.search4

/**
 * The origin reported for ads saved or hidden from a list of results: the results list
 * ([SearchInfoEvent], "List").
 */
typealias SearchSource = SearchInfoEvent
