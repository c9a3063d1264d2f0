package app.locality.list

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * A tap on a row of the locality suggestions: the row's [suggestion], and whether the row itself
 * was tapped ([isPrimaryAction], which selects the place) rather than its secondary action.
 */
data class SuggestionItem(
    val suggestion: LocalitySearchSuggestion,
    val isPrimaryAction: Boolean,
)
