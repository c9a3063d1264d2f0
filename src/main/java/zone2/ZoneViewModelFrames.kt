package zone2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * [ZoneViewModel.loadInitialZones] in the JVM calling form a continuation frame uses:
 * [continuation] receives the outcome when loading suspends, and COROUTINE_SUSPENDED is returned
 * then; otherwise the outcome is returned at once.
 */
internal fun ZoneViewModel.loadInitialZones(continuation: Continuation<Any?>): Any? =
    (suspend { loadInitialZones() }).startCoroutineUninterceptedOrReturn(continuation)
