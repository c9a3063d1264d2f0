package app.source

/**
 * The metro lines of a city, as a helper of kind 22: the subway lines service's handler in first
 * and the lines' mapper in second.
 */
typealias MetroDataSource = app.shared.TypedHelper

/** The metro lines helper of [kind] (22), with the subway lines service's [handler] and the lines' [mapper]. */
fun MetroDataSource(kind: Int, handler: Any?, mapper: app.mapping.MetroLinesMapper): MetroDataSource =
    app.shared.TypedHelper(handler, mapper, kind)
