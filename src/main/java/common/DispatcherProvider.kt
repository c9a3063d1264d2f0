package common

/** The coroutine dispatchers repositories run their work on. */
typealias DispatcherProvider = app.delegate.BatchSizer
