package ad.data.model

/**
 * One ad of a search results page, as the hand-written [SearchResultsDataSerializer] names the
 * list entries.
 */
typealias SearchResult = AdData
