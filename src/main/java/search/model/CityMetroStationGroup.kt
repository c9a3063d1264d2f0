package search.model

import app.map.model.CityMetroUiModel
import it.mivenia.android.geo.metro.data.database.model.MetroStation

/**
 * The tag of a station marker on the metro map: the [city] and every station drawn by the marker,
 * such as the lines of one interchange sharing a name.
 */
data class CityMetroStations(
    val city: CityMetroUiModel,
    val metroStations: List<MetroStation>
) {
    /** The stations the marker draws; same as [metroStations]. */
    val stations: List<MetroStation> get() = metroStations
}
