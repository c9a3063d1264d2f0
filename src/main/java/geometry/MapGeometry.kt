package geometry

/** Geometry of the map on screen: distances, areas and projections of its points. */
interface MapGeometry
