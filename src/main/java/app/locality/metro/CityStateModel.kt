package app.locality.metro

import app.map.model.CityMetroUiModel
import it.mivenia.android.geo.metro.data.database.model.MetroStation

/**
 * Plain holder of the lists describing a city's metro state.
 */
data class CityStateModel(
    val cityList: List<CityMetroUiModel>,
    val metroModelList: List<GeoMetroResult>,
    val selectedMetroList: List<MetroStation>,
    val polylineList: List<List<PolylineUiModel>>
)
