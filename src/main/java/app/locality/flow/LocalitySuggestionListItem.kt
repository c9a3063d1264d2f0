package app.locality.flow

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/** A row of the autocomplete list is the suggestion itself. */
typealias LocalitySuggestionListItem = LocalitySearchSuggestion
