package search.results

import app.analytics2.EntryPoint
import it.mivenia.android.search.data.entity.Search

/**
 * The query parameters the results of [search] are requested with, built by a filter runtime
 * loaded with the search (closed when done); [entryPoint], where the search was run from, is sent
 * along as "entry_point" when known.
 */
fun ResultsSearchDataSource.buildSearchParams(search: Search, entryPoint: EntryPoint?): Map<String, Any?> =
    runtimeEnvironment.getRuntime().use { runtime ->
        runtime.loadSearch(search)
        val params = runtime.runtime.parseFinalString()
        if (entryPoint != null) {
            params["entry_point"] = entryPoint.toString()
        }
        params
    }
