package common

/**
 * The coroutine dispatchers repositories run their work on, under the name the tab and
 * preference factories use; same as [app.delegate.BatchSizer].
 */
typealias DefaultProvider = app.delegate.BatchSizer
