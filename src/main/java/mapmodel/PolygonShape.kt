package mapmodel

import mapdelegates.PolygonDelegate

/** A polygon added to the map; [delegate] is null when the map gave no polygon back. */
class PolygonShape(val delegate: PolygonDelegate?)
