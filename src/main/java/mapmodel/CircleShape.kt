package mapmodel

import mapdelegates.CircleDelegate

/** A circle added to the map; [delegate] is null when the map gave no circle back. */
class CircleShape(val delegate: CircleDelegate?)
