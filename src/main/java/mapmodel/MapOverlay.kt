package mapmodel

/**
 * A shape drawn over the map: a circle ([maps.GoogleCircleWrapper]) or a polygon ([MapPolygon]).
 * The two share no type of their own, so the overlay is told apart by its class.
 */
typealias MapOverlay = Any
