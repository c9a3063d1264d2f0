package localityflow

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * Told when the user swipes a recent locality search off the list, to delete it.
 */
fun interface OnCitySearchSwipedOffListener {
    fun onCitySearchSwipedOff(position: Int, suggestion: LocalitySearchSuggestion?)
}
