package search.model

import app.map.model.CityMetroUiModel

/**
 * @param city - the city which should contain the metro.
 * @param metroStation - the metro stations of the city.
 */

data class CityMetroStation(
    val city: CityMetroUiModel,
    val metroStation: List<MetroStationUiModel>,
)
