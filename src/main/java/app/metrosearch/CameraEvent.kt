package app.metrosearch

import app.map.model.BoundingBoxUiModel
import app.map.model.CoordinatesUiModel
import it.mivenia.android.mobileservices.maps.model.LatLng

/** A camera move the metro map is asked to make. */
sealed interface CameraEvent {

    /** Fit the map to the box of the chosen city. */
    data class ZoomToCityBoundingBox(val boundingBox: CityBoundingBox) : CameraEvent {
        constructor(boundingBox: BoundingBoxUiModel) : this(CityBoundingBox(boundingBox))
    }

    /** Zoom onto one station, at the metro zoom level. */
    data class ZoomToMetroStation(val latLng: LatLng) : CameraEvent
}

/** The box of a city by its south west and north east corners. */
data class CityBoundingBox(val southWest: CoordinatesUiModel, val northEast: CoordinatesUiModel) {

    /** The same box read from the bottom left and upper right corners of [boundingBox]. */
    constructor(boundingBox: BoundingBoxUiModel) : this(boundingBox.bottomLeft, boundingBox.upperRight)
}
