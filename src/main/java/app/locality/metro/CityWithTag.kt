/*
 * Metro UI event wrapping a city list, shaped the same as CitiesWithIcon.
 */
package app.locality.metro

import app.map.model.CityMetroUiModel

internal data class CityWithTag(
    val cityList: List<CityMetroUiModel>
) : MetroUiEvent
