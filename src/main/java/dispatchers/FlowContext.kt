package dispatchers

import kotlin.coroutines.CoroutineContext

/** The coroutine context a flow is run in. */
interface FlowContext : CoroutineContext
