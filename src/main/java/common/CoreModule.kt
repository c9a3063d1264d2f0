package common

/**
 * The core module's configuration value (built with 20 throughout the graph); the same class the
 * component knows as BatchSizer.
 */
typealias CoreModule = app.delegate.BatchSizer
