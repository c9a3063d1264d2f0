package coroutine

/** Coroutine state checks for callers outside coroutine builders; see [app.concurrency.Coroutines]. */
typealias Coroutines = app.concurrency.Coroutines
