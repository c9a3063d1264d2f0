package concurrency

/** The coroutine dispatcher a flow is moved to when it is fused. */
typealias TaskDispatcher = kotlinx.coroutines.CoroutineDispatcher
