package app.metro

import android.content.Context
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import metro.MetroModel
import metro2.MetroLineUiModel
import metro2.MetroStationUiModel

class MetroMapper(val context: Context?) {

    /**
     * Matches the bracketed stations, the brackets included.
     */
    private val lineRegex by lazy { "\\[.*?\\]".toRegex() }
    /**
     * Matches the text after "[" up to the first "]".
     */
    private val stationRegex by lazy { "(?<=\\[).*?(?=\\])".toRegex() }

    /**
     * Reads the metro entries as the metro search writes them and the search sends them: for
     * "A[1,2]", the line id is "A" after the range is removed, and the stations are ["1", "2"].
     */
    fun matchMetros(location: Location?): ArrayList<MatchedMetro> {
        val matchedMetros = ArrayList<MatchedMetro>()

        location?.metro?.let {
            for (str in it) {
                val line = lineRegex.find(str)
                if (line != null) {
                    // The bracketed stations are removed, so the line id is what stands before them.
                    val lineString = str.removeRange(line.range).toString()
                    val stations = stationRegex.find(str)
                    if (stations != null) {
                        matchedMetros.add(MatchedMetro(lineString, stations.value.split(",")))
                    }
                } else {
                    matchedMetros.add(MatchedMetro(str, listOf()))
                }
            }
        }

        return matchedMetros
    }

    /**
     * Builds line models in three passes: map the stations unselected, mark stations whose name
     * matches a location station, then expand the line whose id equals the expanded id. A null
     * expanded id expands nothing.
     */
    fun buildMetroGroups(
        idMetroLineExpanded: String?,
        metroModelList: List<MetroModel>,
        metroSelectedFromLocation: List<MetroStation>
    ): List<MetroLineUiModel> {
        val metroGroupList = metroModelList.map {
            MetroLineUiModel(
                id = it.metroLine.id.toString(),
                name = it.metroLine.name,
                isExpanded = false,
                metroStations = it.metroStations.map { l ->
                    MetroStationUiModel(
                        l.id.toString(),
                        l.name,
                        false,
                        l.fkMetro.toString()
                    )
                }
            )
        }.map {
            var metroStationSelectedFromLocation: MetroStationUiModel? = null
            MetroLineUiModel(
                id = it.id,
                name = it.name,
                isExpanded = it.isExpanded,
                metroStations = it.metroStations.map { station ->
                    metroStationSelectedFromLocation =
                        if (metroSelectedFromLocation.any { selected -> selected.name == station.name }) {
                            station.copy(isSelected = true)
                        } else {
                            station
                        }
                    metroStationSelectedFromLocation ?: station
                }
            )
        }.map {
            if (it.id == idMetroLineExpanded) {
                it.copy(isExpanded = true)
            } else {
                it
            }
        }
        return metroGroupList
    }
}
