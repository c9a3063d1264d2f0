package core

/**
 * Tells repositories and data sources which dispatcher runs their background work; built with
 * kind 20 for that role (see [app.delegate.BatchSizer]).
 */
typealias AppDispatchers = app.delegate.BatchSizer
