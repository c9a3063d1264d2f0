package lookup

import app.locality.metro.CityStateModel
import app.map.model.CityMetroUiModel

/** Finds the city of a metro search among the cities with a metro. */
object CityLookup {

    /** The city of [cityState] whose municipality is [locationId]; null when none is. */
    fun findCity(cityState: CityStateModel, locationId: String?): CityMetroUiModel? =
        cityState.findItemByKey(locationId)
}
