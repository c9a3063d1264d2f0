package app.note

import app.actions.UpdateSearchStateModel
import app.locality.search.FilteredCities
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/** The suggestions found for the query, one per matching city, as the locality search field reads them. */
internal val FilteredCities.cities: List<LocalitySearchSuggestion>
    get() = this.suggestions

/**
 * The update sheet's state holder is untyped; its value under "NEW_SEARCH" is always an
 * [UpdateSearchStateModel], so the name watcher reads the alert error flags through these.
 */
internal val Any?.hasImmediateAlertsError: Boolean
    get() = (this as UpdateSearchStateModel).hasImmediateAlertsError

internal val Any?.hasDailyAlertsError: Boolean
    get() = (this as UpdateSearchStateModel).hasDailyAlertsError
