/*
 * A metro UI event that carries a list of city models.
 */
package app.locality.metro

import app.map.model.CityMetroUiModel

internal data class CitiesWithIcon(
    val cityList: List<CityMetroUiModel>
) : MetroUiEvent
