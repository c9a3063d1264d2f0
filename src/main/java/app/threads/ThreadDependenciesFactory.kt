package app.threads

/**
 * The dispatcher source of the message threads data, built with kind 20 like the one the other
 * repositories and data sources take.
 */
typealias ThreadDependenciesFactory = app.delegate.BatchSizer
