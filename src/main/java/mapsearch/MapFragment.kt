package mapsearch

import com.google.android.gms.maps.model.CameraPosition
import kotlinx.coroutines.flow.MutableStateFlow
import mapstate.MapUiState

/** A screen showing a map: its view model, and the camera of the map once it is ready. */
interface MapFragment {

    /** The view model holding what the map shows. */
    interface MapViewModel {
        val uiState: MutableStateFlow<MapUiState>
    }

    /** The camera of a ready map. */
    interface MapCamera {
        /** Where the camera is now; null when the map cannot tell. */
        fun cameraPosition(): CameraPosition?
    }

    fun getMapViewModel(): MapViewModel

    /** The camera, or null before the map is ready. */
    val mapController: MapCamera?
}
