package app.coroutines

/** A running coroutine with a result, as it is handed to future adapters. */
typealias CoroutineJob = kotlinx.coroutines.Deferred<Any?>
