/*
 * Decides whether a search passes a locality-based check and returns false in every other case.
 * The check needs the source to be BUTTON or saveSearchOpenedByUser to be off, and the result
 * limit to be within maxResults. The search is then loaded into a filter session, which `use`
 * closes on every return. The locality filter's id must not be "prov", and the count of selected
 * ids outside the set d must reach minFilters.
 */
package app.search8

import app.search4.SearchEntrySource
import com.google.firebase.messaging.x_2
import filters.FilterSessionFactory
import filters.LocalityFilterModel
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.search.data.entity.Search

class LocalityExclusionCheck(
    val context: x_2,
    private val resultLimit: Int?,
    private val search: Search,
) {

    suspend operator fun invoke(): Boolean {
        with(context) {
            val fieldConfig = (a_7 as c_2).h().fieldTrue
            if ((c as SearchEntrySource) == SearchEntrySource.BUTTON || !fieldConfig.saveSearchOpenedByUser) {
                // A null resultLimit becomes Int.MAX_VALUE, so it passes only when maxResults is
                // also Int.MAX_VALUE; a limit of 20 against a maxResults of 50 passes.
                if ((resultLimit ?: Int.MAX_VALUE) <= fieldConfig.maxResults) {
                    (b as FilterSessionFactory).create().use { session ->
                        session.loadSearch(search)
                        val localityFilter = session.defaultFilter as LocalityFilterModel
                        if (localityFilter.toValues(session.runtime).id != "prov") {
                            @Suppress("UNCHECKED_CAST")
                            val idsToExclude = d as Set<Nothing>
                            // For example, with 5 selected ids, 2 of them in d, and a minFilters
                            // of 3, this gives 3 >= 3, which is true.
                            return session.runtime.selection().ids.minus(idsToExclude).size >= fieldConfig.minFilters
                        }
                        return false
                    }
                }
            }
        }
        return false
    }

}
