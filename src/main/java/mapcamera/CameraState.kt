package mapcamera

/** The camera position of the results map, the same as [maps.CameraPositionWrapper]. */
typealias CameraState = maps.CameraPositionWrapper
