/*
 * A metro line id with its station ids, as produced by matchMetros.
 */
package app.metro

data class MatchedMetro (
    val idMetroLine: String,
    val idMetroStationList: List<String>,
)
