package flows

import kotlin.coroutines.CoroutineContext

/**
 * Guards a flow collector: values may only be emitted from the coroutine the collection runs in,
 * whose context is [collectContext]; an emission from any other coroutine is rejected.
 */
class FlowCollectorGuard(@JvmField val collectContext: CoroutineContext)
