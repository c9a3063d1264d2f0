package bridge

/** The zoom level the metro map starts from: a city, as the initial camera zoom of 10 shows. */
typealias InitialStationFilter = app.bridge.CityZone
