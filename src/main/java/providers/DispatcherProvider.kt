package providers

/**
 * Tells repositories which dispatcher runs their background work; same as
 * [app.delegate.BatchSizer].
 */
typealias DispatcherProvider = app.delegate.BatchSizer
