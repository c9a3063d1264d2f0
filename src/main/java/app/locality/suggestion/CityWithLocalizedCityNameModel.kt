/*
 * Internal pairing of an optional City, its Location and a nullable localized city name.
 */
package app.locality.suggestion

import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.Location

internal data class CityWithLocalizedCityNameModel(
    val city: City?,
    val location: Location,
    val localizedCityName: String?
)
