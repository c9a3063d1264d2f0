/*
 * Pairs locality suggestions with a list of normalized name strings, and both lists default to
 * empty.
 */
package locality.model

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

data class LocalitiesWithNormalizedNames(
        val suggestions: List<LocalitySearchSuggestion> = emptyList(),
        val normalizedNames: List<String> = emptyList()
)
