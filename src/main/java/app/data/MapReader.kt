package app.data

/** Reads scalar values out of a JSON object decoded into a map; the same reads as [MapValues]. */
typealias MapReader = MapValues
