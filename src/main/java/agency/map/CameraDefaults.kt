package agency.map

import app.map.model2.CameraPositionFactory
import maps.CameraPositionWrapper

/** The camera a map opens with when nothing to show is known: the channel's default center. */
internal fun CameraPositionFactory.defaultCamera(): CameraPositionWrapper = createCameraPosition()
