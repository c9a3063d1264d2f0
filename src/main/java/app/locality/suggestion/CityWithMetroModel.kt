/*
 * Holds an optional City, its Location, and nullable localized and full search names.
 */
package app.locality.suggestion

import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.Location

data class CityWithMetroModel(
    val city: City?,
    val location: Location,
    val localizedCityName: String?,
    val fullSearchName: String?
)
