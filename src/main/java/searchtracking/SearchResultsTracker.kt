package searchtracking

import helpers.ResultsTracker
import helpers.ScreenTracker
import helpers.SearchTracker

/**
 * Tracks the search results (their searches, screens and ad clicks, see [ResultsTracker]) for the
 * saved searches of [savedSearchRepository] and the search of [searchStore], sending to [tracker].
 */
class SearchResultsTracker(
    val savedSearchRepository: Any?,
    val searchStore: Any?,
    val tracker: Any?,
) : ResultsTracker(SearchTracker(), ScreenTracker())
