package search.results

import ad.parcel.MarkerUiModel
import ui.filters.CameraMovement
import app.sync.MapData
import maps.CameraPositionWrapper
import mapmodel.VisibleRegion

/**
 * Data class representing the UI state of the map.
 * Automatically includes equals(), hashCode(), toString(), copy() by Kotlin.
 * Use copy() to create new instances with changed properties.
 */
data class MapUiState(
    val markers: Map<String, MarkerUiModel>,
    val cameraMovement: CameraMovement?,
    val polygonsBounds: List<Any>,
    val polygonsSearchArea: MapData?,
    val visibleRegion: VisibleRegion?,
    val cameraPosition: CameraPositionWrapper,
    val isWideArea: Boolean,
    val isOutsideSearchAreaBounds: Boolean,
    val selectedMarker: MarkerUiModel?,
    val isMapLoaded: Boolean,
    val isMapInitialized: Boolean,
    val isClearingPolygons: Boolean,
    val isClearingMarkers: Boolean,
    val isCameraAnimating: Boolean,
    val geoHashMarkers: Map<String?, MarkerUiModel> = emptyMap(),
    val cameraUpdate: camera.CameraUpdateEvent? = null,
    val clearPadding: Boolean = false,
) {
    /** The map search screen reads the clearing flags, drawn bounds and search area under these names. */
    val shouldClearMarkers: Boolean get() = isClearingMarkers
    val shouldClearShapes: Boolean get() = isClearingPolygons
    val drawnShapes: List<Any> get() = polygonsBounds
    val searchArea: MapData? get() = polygonsSearchArea
}
