package mapsgoogle

/** The camera position of a Google map (target, zoom, tilt, bearing). */
typealias GoogleCameraPosition = maps.CameraPositionWrapper
