package app.search.alerts

import app.filter.SearchesCount
import app.search7.Available

/**
 * The active searches of an available outcome as the active search card shows them: how many
 * searches have active search on, against the most allowed.
 */
val Available.activeSearches: SearchesCount
    get() = SearchesCount(max = activeSearchesCount.max, current = activeSearchesCount.count)
