package metro.track

import map.model.MultiPolylineModel

/**
 * Turns a metro payload into the polylines of its lines.
 */
interface TrackParser {
    fun parseTrack(data: String): List<MultiPolylineModel>
}
