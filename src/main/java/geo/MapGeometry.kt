package geo

/** The map geometry under the name the map wrappers implement it by. */
typealias MapGeometry = geometry.MapGeometry
