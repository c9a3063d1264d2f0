package coroutines

/**
 * The scope coroutines are launched in; the kotlinx coroutine scope.
 */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
