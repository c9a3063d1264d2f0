package app.mapdraw2

/** The location and camera of the draw on map screen, under the name used by its fragments. */
typealias LocationArgs = Args
