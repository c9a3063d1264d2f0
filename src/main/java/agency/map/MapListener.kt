package agency.map

import maps.CameraPositionWrapper

/**
 * Map state before the agency is loaded: the camera the map opens with.
 */
data class MapListener(
    val initialState: CameraPositionWrapper,
) : MapState
