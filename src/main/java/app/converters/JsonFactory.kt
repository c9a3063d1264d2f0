package app.converters

/** The app's shared JSON factory. */
typealias JsonFactory = app.json.JsonFactory
