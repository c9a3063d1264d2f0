package search.results

import it.mivenia.android.search.data.entity.Search

/** A request of one page of results: the search and the offset of its first ad. */
data class ResultsRequest(val search: Search, val offset: Int)
