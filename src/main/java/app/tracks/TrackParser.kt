package app.tracks

import map.model.MultiPolylineModel

/**
 * A [metro.track.TrackParser] for GeoJSON payloads: parsing a track parses it as GeoJSON.
 */
interface TrackParser : metro.track.TrackParser {
    fun parseGeoJson(geoJson: String): List<MultiPolylineModel>

    override fun parseTrack(data: String): List<MultiPolylineModel> = parseGeoJson(data)
}
