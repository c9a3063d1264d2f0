package callback

/** Receives the location fixes of a location request (Play services' LocationCallback). */
typealias PositionCallback = location.LocationCallbackTarget
