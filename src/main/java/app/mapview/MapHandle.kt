package app.mapview

/** The map a section view holds once it is ready, which the camera moves are sent to: the app's map adapter. */
typealias MapHandle = app.galsatro.AppMapAdapter
