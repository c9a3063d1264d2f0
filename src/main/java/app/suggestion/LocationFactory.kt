package app.suggestion

import holders.GeohashGrid
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * The locality suggestion mappers, under the name the zone selection uses: they build the
 * suggestion of a city, plain or with the number of its selected zones.
 */
typealias LocationFactory = app.locality.suggestion.PreferencesStore

/** The suggestion for [city] with [zoneCount] of its zones selected, for example "Roma (3)". */
fun LocationFactory.create(city: City?, zoneCount: Int): LocalitySearchSuggestion =
    createWithZoneCount(city, zoneCount)

/** Builds the plain suggestion of a city; same as [LocationFactory.suggestionFactory]. */
val LocationFactory.cityFactory: GeohashGrid
    get() = suggestionFactory
