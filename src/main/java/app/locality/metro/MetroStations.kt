/*
 * Metro UI event with a city's polylines, station results and selected stations, plus flags for
 * already-drawn stations and a tag.
 */
package app.locality.metro

import app.map.model.CityMetroUiModel
import it.mivenia.android.geo.metro.data.database.model.MetroStation

internal data class MetroStations(
    val isCityStationsAlreadyDrawn: Boolean,
    val city: CityMetroUiModel?,
    val polylineList: List<List<PolylineUiModel>>,
    val metroModelList: List<GeoMetroResult>,
    val metroSelected: List<MetroStation>,
    val hasTag: Boolean
) : MetroUiEvent
