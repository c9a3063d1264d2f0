package search.results

import ad.parcel.MarkerUiModel
import app.sync.MapData
import maps.CameraPositionWrapper
import ui.filters.CameraMovement

/**
 * State of the results map, under the name the search results view model uses.
 */
typealias ResultsUiState = MapUiState

/** Where the camera moves next, null when it stays. */
val MapUiState.cameraMove: CameraMovement?
    get() = cameraMovement

/** Where the camera moves next, as the map screen sets it: the move its map state collector applies. */
val MapUiState.cameraUpdate: CameraMovement?
    get() = cameraMovement

/** Copy of this state with the camera's next move, and the fields set with it, under the map screen's names. */
fun MapUiState.copy(
    cameraUpdate: CameraMovement?,
    geoHashMarkers: Map<String?, MarkerUiModel> = this.geoHashMarkers,
    isMapLoaded: Boolean = this.isMapLoaded,
    isClearingMarkers: Boolean = this.isClearingMarkers,
    isCameraAnimating: Boolean = this.isCameraAnimating,
    clearPadding: Boolean = this.clearPadding,
): MapUiState = copy(
    cameraMovement = cameraUpdate,
    geoHashMarkers = geoHashMarkers,
    isMapLoaded = isMapLoaded,
    isClearingMarkers = isClearingMarkers,
    isCameraAnimating = isCameraAnimating,
    clearPadding = clearPadding,
)

/** The area the search covers, drawn on the map. */
val MapUiState.searchPolygons: MapData?
    get() = polygonsSearchArea

/** The current camera position. */
val MapUiState.camera: CameraPositionWrapper
    get() = cameraPosition

/** True while the markers on the map are cleared to be drawn again. */
val MapUiState.isMarkersRefresh: Boolean
    get() = isClearingMarkers

/**
 * Copy of this state with the fields the results view model changes, under its names.
 */
fun MapUiState.copy(
    markers: Map<String, MarkerUiModel> = this.markers,
    selectedMarker: MarkerUiModel? = this.selectedMarker,
    cameraMove: CameraMovement? = this.cameraMovement,
    searchPolygons: MapData? = this.polygonsSearchArea,
    isMarkersRefresh: Boolean = this.isClearingMarkers,
): MapUiState = copy(
    markers = markers,
    cameraMovement = cameraMove,
    polygonsSearchArea = searchPolygons,
    selectedMarker = selectedMarker,
    isClearingMarkers = isMarkersRefresh,
)
