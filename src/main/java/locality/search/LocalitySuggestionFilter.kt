/*
 * Keeps suggestions whose label begins with the query under a collator comparison, copies each
 * match with a match range ending at the query length, and returns them with the query and extras
 * as FilteredCities.
 */
package locality.search

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import locality.model.SuggestionMatch
import app.locality.search.FilteredCities
import app.search4.AppServices

class LocalitySuggestionFilter(
    private val query: String,
    private val extras: List<String>?,
    private val suggestions: List<LocalitySearchSuggestion>?,
    private val collator: AppServices
) {
    fun filter(): FilteredCities {
        // Query and labels are both lowercased before the collator compares them.
        val apex = query.lowercase()
        val filteredData = buildList<LocalitySearchSuggestion> {
            suggestions?.forEach {
                // Null labels are skipped, and a null suggestions list yields no matches.
                it.label?.lowercase()?.let { item ->
                    if (apex.length <= item.length) { // je vérifie si la chaine de caractère de la ville contient
                        // le début de la valeur de recherche
                        if (collator.collator.compare(apex, item.substring(0, apex.length)) == 0) {
                            val matchLength = apex.length
                            add(LocalitySearchSuggestion.copy(it).apply {
                                details = it.details
                                // Only end is set, so query "Rom" gives end 3.
                                matchingRange = SuggestionMatch().apply { this.end = matchLength }
                            })
                        }
                    }
                }
            }
        }

        // Null extras become an empty list.
        return FilteredCities(
            query.toString(),
            filteredData,
            extras.orEmpty()
        )
    }
}
