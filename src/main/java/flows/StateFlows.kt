package flows

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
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
    fun mutableState(initial: Any?): EventFlow = create(initial)

    /**
     * Shares [flow] in [scope] as a state flow that starts as [initial].
     */
    @JvmStatic
    fun stateIn(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): EventFlowHolder =
        EventFlowHolder(flow.stateIn(scope, started, initial))

    /**
     * Same as [stateIn].
     */
    /** [flow] shared from [scope] as a state that holds [initial] until the flow emits. */
    @JvmStatic
    fun share(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, initial: Any?): StateHolder =
        SharedState(flow.stateIn(scope, started, initial))

    private class SharedState(state: StateFlow<Any?>) : StateHolder, StateFlow<Any?> by state

    @JvmStatic
    fun viewRate(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initial: Any?): EventFlowHolder =
        stateIn(flow, scope, started, initial)

    /**
     * Flow of [transform] applied to each value of [flow]; a new value cancels the transform still
     * running for the previous one.
     */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun mapLatest(flow: Flow<Any?>, transform: Function2<Any?, Continuation<Any?>, Any?>): Flow<Any?> =
        flow.mapLatest(transform as suspend (Any?) -> Any?)

    /**
     * Flow of the elements received from [channel]; each element goes to one collector only.
     */
    @JvmStatic
    fun <T> asFlow(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

    private class StateEventFlow(state: MutableStateFlow<Any?>) : EventFlow, MutableStateFlow<Any?> by state
}
