package app.config

/** The app's shared JSON factory. */
typealias JsonFactory = app.json.JsonFactory
