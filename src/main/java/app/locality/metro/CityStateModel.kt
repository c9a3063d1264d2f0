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
) {
    companion object {
        /**
         * A copy of [model] for Java callers: each list whose bit is set in [defaults] (bit 0 for
         * the first list) is kept from [model], the others are replaced by the given lists.
         */
        @JvmStatic
        fun copy(
            model: CityStateModel,
            cityList: List<CityMetroUiModel>?,
            metroModelList: List<GeoMetroResult>?,
            selectedMetroList: List<MetroStation>?,
            polylineList: List<List<PolylineUiModel>>?,
            defaults: Int,
        ): CityStateModel = CityStateModel(
            if (defaults and 1 != 0) model.cityList else cityList!!,
            if (defaults and 2 != 0) model.metroModelList else metroModelList!!,
            if (defaults and 4 != 0) model.selectedMetroList else selectedMetroList!!,
            if (defaults and 8 != 0) model.polylineList else polylineList!!,
        )
    }
}
