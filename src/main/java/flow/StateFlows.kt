package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/**
 * Builders and operators for state flows, callable as plain static functions.
 */
object StateFlows {

    /**
     * A new [EventFlow] holding [initial].
     */
    @JvmStatic
    fun create(initial: Any?): EventFlow = StateEventFlow(MutableStateFlow(initial))

    /**
     * Same as [create].
     */
    @JvmStatic
    fun stateOf(initial: Any?): EventFlow = create(initial)

    /**
     * Same as [create].
     */
    @JvmStatic
    fun mutableOf(initial: Any?): EventFlow = create(initial)

    /**
     * Shares [flow] in [scope] as a state flow that starts as [initial].
     */
    @JvmStatic
    fun stateIn(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): EventFlowHolder =
        EventFlowHolder(flow.stateIn(scope, started, initial))

    /**
     * The states that follow from the combined values of [flow]: each goes through [transform],
     * and a slow collector sees only the latest one.
     */
    @JvmStatic
    fun combineState(
        flow: CombinedFlow,
        transform: suspend (FlowCollector<Any?>, Any?) -> Unit,
    ): flowops.ConflatedFlow = flowops.ConflatedFlow(flow, transform)

    /**
     * The first value [flow] emits.
     */
    @JvmStatic
    suspend fun first(flow: Flow<Any?>): Any? = flow.first()

    /**
     * Throws the cancellation exception when the coroutine collecting into [collector] was
     * cancelled.
     */
    @JvmStatic
    suspend fun ensureActive(collector: FlowCollector<*>) {
        currentCoroutineContext().ensureActive()
    }

    private class StateEventFlow(state: MutableStateFlow<Any?>) : EventFlow, MutableStateFlow<Any?> by state
}
