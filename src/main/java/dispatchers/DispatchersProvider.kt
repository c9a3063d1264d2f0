package dispatchers

/**
 * Tells repositories which dispatcher runs their background work; same as
 * [app.delegate.BatchSizer].
 */
typealias DispatchersProvider = app.delegate.BatchSizer
