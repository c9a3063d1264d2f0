package lorrirex

/** The UI settings of a map, under the name the map drawing screens use. */
typealias MapDelegate = mapui.MapUiSettings
