package mapmodel

import mapdelegates.MarkerDelegate

/** A marker added with the advanced marker type (marker type 1). */
class AdvancedMarkerShape(delegate: MarkerDelegate) : MarkerShape(delegate)
