package app.map.model2

/** The map a screen draws on: markers, circles, polygons, camera and listeners. */
interface AppMap
