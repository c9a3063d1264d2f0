package datasources

/**
 * A data source made of two parts used together, e.g. a store and its settings, or an API and
 * the Gson that parses its answers: the sync's two-part source.
 */
typealias PairedSource = app.cache.Preferences
