/*
 * Converts suggestions into a mutable list of LocalityItem rows, each keyed by its location id and
 * flagged as recent or not.
 */
package app.locality.suggestion

import app.locality.search.LocalityItem
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location

object SuggestionItems {

    fun toItems(
        suggestionList: List<LocalitySearchSuggestion>,
        mapping: Map<Location.Type, Int>,
        isFromRecent: Boolean
    ) = suggestionList.map {
        LocalityItem(
            id = it.location.id,
            suggestion = it,
            isFromRecent = isFromRecent,
            drawableResId = mapping[it.location.type] ?: 0
        )
    }.toMutableList()
}
