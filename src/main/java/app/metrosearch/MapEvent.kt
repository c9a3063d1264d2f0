package app.metrosearch

import app.map.model.CityMetroUiModel
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import metro.MetroModel

/** What the metro map draws. */
sealed interface MapEvent {

    /** The cities with a metro, each drawn with its icon. */
    data class CitiesWithIcon(val cityList: List<CityMetroUiModel>) : MapEvent

    /** The cities with a metro, each drawn as a marker tagged with the city. */
    data class CityWithTag(val cityList: List<CityMetroUiModel>) : MapEvent

    /**
     * The lines and stations of [city]: [polylineList] the lines to draw, [metroModelList] every line
     * with its stations, [metroSelected] the stations chosen. With [isCityStationsAlreadyDrawn] only
     * the selection is redrawn; [hasTag] tells whether the stations get the city icon as markers.
     */
    data class MetroStations(
        val isCityStationsAlreadyDrawn: Boolean,
        val city: CityMetroUiModel,
        val polylineList: List<MetroLinePolylines>,
        val metroModelList: List<MetroModel>,
        val metroSelected: List<MetroStation>,
        val hasTag: Boolean
    ) : MapEvent

    /** The map was loaded again and starts empty. */
    data object Loaded : MapEvent
}
