package di

/**
 * Tells repositories and data sources which dispatcher runs their background work; built with
 * kind 20 for that role, like its siblings (see [app.delegate.BatchSizer]).
 */
typealias Factory = app.delegate.BatchSizer
