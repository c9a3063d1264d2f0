package locality.search

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/*
 * What the locality suggestion filter reads from and copies of a suggestion.
 */

/** The label the suggestion is shown under; same as [LocalitySearchSuggestion.getLabel]. */
internal val LocalitySearchSuggestion.label: String?
    get() = getLabel()

/**
 * The localized names of the suggestion by language ([LocalitySearchSuggestion.i18nMap]); they are
 * not parcelled, so a copy takes them over by hand.
 */
internal var LocalitySearchSuggestion.details: Map<String, String>?
    get() = i18nMap
    set(value) {
        i18nMap = value
    }

/**
 * A copy of [suggestion] with its names, city and a copy of its location; the transient
 * [details] and matching range are left unset, for the caller to fill.
 */
internal fun LocalitySearchSuggestion.Companion.copy(suggestion: LocalitySearchSuggestion): LocalitySearchSuggestion =
    LocalitySearchSuggestion(
        suggestion.fullCityName,
        suggestion.localizedCityName,
        suggestion.city,
        suggestion.toLocation(),
    )
