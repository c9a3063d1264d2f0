package app.metrosearch

import it.mivenia.android.mobileservices.maps.model.LatLng
import map.model.MultiPolylineModel
import map.model.PolylineModel

/** The drawn stretches of one metro line, in the line's [color] (a colour string such as "#FF0000"). */
data class MetroLinePolylines(val color: String, val polylines: List<MetroPolyline>) {

    /** The stretches of [line], keeping only the points that are map points. */
    constructor(line: MultiPolylineModel) : this(line.color, line.polylines.map { MetroPolyline(it) })
}

/** One stretch of a metro line: [track] holds its segments, each a list of points. */
data class MetroPolyline(val track: List<List<LatLng>>) {

    constructor(polyline: PolylineModel) : this(polyline.track.map { it.filterIsInstance<LatLng>() })
}
