package localityflow

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * Told when the user taps a recent locality search, with its position in the list.
 */
fun interface OnLocalityClickListener {
    fun onLocalityClicked(position: Int, suggestion: LocalitySearchSuggestion?)
}
