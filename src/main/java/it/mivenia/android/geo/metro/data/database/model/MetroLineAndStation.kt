/*
 * A flat, read-only row that pairs a metro line's id, name, label and city with one station's id,
 * name, coordinates, enabled value, line key and stop number.
 */
package it.mivenia.android.geo.metro.data.database.model

import it.mivenia.android.annotations.minification.KeepDbModel

@KeepDbModel
data class MetroLineAndStation(
    val idMetroLine: Long,
    val metroLineName: String,
    val metroLineLabel: String,
    val city: Long,
    val idMetroStation: Long,
    val metroStationName: String,
    val metroStationLat: Double,
    val metroStationLon: Double,
    val metroStationEnabled: Int,
    val metroStationFkMetro: Long,
    val metroStationStopNumber: Int
)
