package coroutine

/**
 * The scope a suspend step runs in; the coroutine scope of its caller.
 */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
