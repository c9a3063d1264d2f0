package app.locality

/** Reads the location out of a search's filters: the project's [app.map.model2.MapHelper]. */
typealias SearchLocationUtils = app.map.model2.MapHelper
