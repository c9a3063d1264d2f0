package metrodomain

/**
 * A tapped station marker of the metro map, under the name the metro picker uses: its city and
 * the stations the marker draws.
 */
typealias CityMetroStation = search.model.CityMetroStations
