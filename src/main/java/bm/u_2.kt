package bm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * Flow helpers of the view models.
 */
object u_2 {

    /** A writable state starting from [initialValue]. */
    @JvmStatic
    fun c(initialValue: Any?): C0 = MutableStateC0(MutableStateFlow(initialValue))

    /**
     * Keeps the latest value of [upstream] as a state held in [scope]: [started] decides when
     * [upstream] is collected, and the state reads [initialValue] until the first value comes.
     */
    @JvmStatic
    fun A(upstream: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): k0_2 {
        val flow = MutableStateFlow(initialValue)
        val state = MutableStateC0(flow)
        scope.launch {
            started.command(flow.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { command ->
                    when (command) {
                        SharingCommand.START -> upstream.collect { state.value = it }
                        SharingCommand.STOP -> Unit
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = initialValue
                    }
                }
        }
        return k0_2(state)
    }

    /** Emits to [collector] everything [flow] emits, until [flow] completes. */
    @JvmStatic
    suspend fun q(collector: FlowCollector<Any?>, flow: Flow<Any?>) {
        collector.emitAll(flow)
    }
}
