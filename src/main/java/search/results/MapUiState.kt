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
    val clearPadding: Boolean = false,
    /** True when the shown results no longer cover the map's visible area, so they are loaded again. */
    val isReloadNeeded: Boolean = false,
    /** The photo each ad's gallery of the results list shows, by the ad's listing id. */
    val imagePositions: Map<String?, Int> = emptyMap(),
    /** The ads the map's carousel shows for the selected marker. */
    val carouselAds: List<Any> = emptyList(),
    /** True while the map's markers for a new area are loading. */
    val isLoading: Boolean = false,
    /** True when the camera is to frame the search area once its markers are drawn. */
    val fitToBounds: Boolean = false,
) {
    /** The map search screen reads the clearing flags, drawn bounds and search area under these names. */
    val shouldClearMarkers: Boolean get() = isClearingMarkers
    val shouldClearShapes: Boolean get() = isClearingPolygons
    val drawnShapes: List<Any> get() = polygonsBounds
    val searchArea: MapData? get() = polygonsSearchArea
}
