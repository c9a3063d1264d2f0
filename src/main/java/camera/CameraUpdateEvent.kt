package camera

/** A move of the map camera to a framing, animated or not. */
typealias CameraUpdateEvent = ui.filters.CameraMovement
