package mapstate

import com.google.android.gms.maps.model.VisibleRegion

/**
 * What a map screen shows: the camera [zoom] (null before the map is ready), whether the camera
 * is moving, and the [visibleRegion] last seen.
 */
data class MapUiState(
    val zoom: Float? = null,
    val isCameraMoving: Boolean = false,
    val visibleRegion: VisibleRegion? = null
) {

    companion object {

        /**
         * A copy of [state] with the given values; a bit set in [defaultsMask] (1 zoom, 2 moving,
         * 4 region) keeps that value of [state] instead.
         */
        @JvmStatic
        fun copyWith(state: MapUiState, zoom: Float?, isCameraMoving: Boolean?, visibleRegion: VisibleRegion?, defaultsMask: Int): MapUiState =
            MapUiState(
                if (defaultsMask and 1 != 0) state.zoom else zoom,
                if (defaultsMask and 2 != 0 || isCameraMoving == null) state.isCameraMoving else isCameraMoving,
                if (defaultsMask and 4 != 0) state.visibleRegion else visibleRegion
            )
    }
}
