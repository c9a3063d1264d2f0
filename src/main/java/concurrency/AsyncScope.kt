package concurrency

import kotlinx.coroutines.CoroutineScope

/**
 * The scope a suspend step runs in; the coroutine scope of its caller.
 */
typealias AsyncScope = CoroutineScope
