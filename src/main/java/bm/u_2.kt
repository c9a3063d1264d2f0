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
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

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

    /**
     * Runs [transform] for each value of [upstream], emitting into the returned flow; a new value
     * cancels the transform still running for the previous one.
     */
    @JvmStatic
    fun <T, R> B(upstream: Flow<T>, transform: suspend (FlowCollector<R>, T) -> Unit): Flow<R> =
        upstream.transformLatest { value -> transform(this, value) }

    /** Maps each value of [upstream]; a new value cancels the mapping of the previous one. */
    @JvmStatic
    fun <T, R> y(upstream: Flow<T>, transform: suspend (T) -> R): Flow<R> =
        upstream.mapLatest { value -> transform(value) }

    /** [upstream] without the values equal to the one just before them. */
    @JvmStatic
    fun <T> o(upstream: Flow<T>): Flow<T> = upstream.distinctUntilChanged()

    /** [upstream] collected in [context]; what collects the returned flow keeps its own context. */
    @JvmStatic
    fun <T> w(upstream: Flow<T>, context: CoroutineContext): Flow<T> = upstream.flowOn(context)

    /** The latest values of three flows, passed through [transform] each time one of them emits. */
    @JvmStatic
    fun <T1, T2, T3, R> i(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        transform: suspend (T1, T2, T3) -> R,
    ): Flow<R> = combine(flow1, flow2, flow3) { value1, value2, value3 -> transform(value1, value2, value3) }

    /** The latest values of four flows, passed through [transform] each time one of them emits. */
    @JvmStatic
    fun <T1, T2, T3, T4, R> k(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        transform: suspend (T1, T2, T3, T4) -> R,
    ): Flow<R> = combine(flow1, flow2, flow3, flow4) { value1, value2, value3, value4 ->
        transform(value1, value2, value3, value4)
    }

    /**
     * The latest values of five flows, passed through [transform] each time one of them emits. The
     * values are handed over as they come: a transform declared for narrower types (a view model's
     * typed state lambda over untyped states) takes them unchecked, and a value of another type
     * fails in it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> j(
        flow1: Flow<*>,
        flow2: Flow<*>,
        flow3: Flow<*>,
        flow4: Flow<*>,
        flow5: Flow<*>,
        transform: suspend (Nothing, Nothing, Nothing, Nothing, Nothing) -> R,
    ): Flow<R> {
        val values = transform as suspend (Any?, Any?, Any?, Any?, Any?) -> R
        return combine(flow1, flow2, flow3, flow4, flow5) { value1, value2, value3, value4, value5 ->
            values(value1, value2, value3, value4, value5)
        }
    }

    /**
     * The latest values of four flows, passed through [transform], a suspend lambda in its compiled
     * form (its fifth argument is the continuation it resumes), each time one of them emits.
     */
    @JvmStatic
    @JvmName("kCompiled")
    fun k(
        flow1: Flow<*>,
        flow2: Flow<*>,
        flow3: Flow<*>,
        flow4: Flow<*>,
        transform: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    ): Flow<Any?> = combine(flow1, flow2, flow3, flow4) { value1, value2, value3, value4 ->
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            transform(value1, value2, value3, value4, continuation)
        }
    }

    /**
     * Checks, before [collector] gets more values, that the coroutine collecting is still active;
     * a cancelled collection stops here with its cancellation.
     */
    @JvmStatic
    suspend fun s(collector: FlowCollector<*>) {
        currentCoroutineContext().ensureActive()
    }
}
