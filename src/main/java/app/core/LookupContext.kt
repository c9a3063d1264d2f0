package app.core

/** The coroutine context a value lookup runs its work in. */
typealias LookupContext = kotlin.coroutines.CoroutineContext
