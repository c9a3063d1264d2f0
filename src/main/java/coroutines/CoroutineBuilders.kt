package coroutines

/** Starts coroutines from code that holds its suspend blocks as plain function objects; the same entry points as [CoroutineLauncher]. */
typealias CoroutineBuilders = CoroutineLauncher
