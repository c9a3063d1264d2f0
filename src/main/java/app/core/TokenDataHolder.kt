package app.core

/** The holder that reads the expiry of an auth token ([DataHolder] built with the Json and the clock). */
typealias TokenDataHolder = DataHolder
