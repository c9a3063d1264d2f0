package app.coroutines3

import base.NamedToken
import channel.OverflowPolicy
import concurrency.ScopedTask
import concurrency.TaskDispatcher
import stream.ValueCollector
import stream.ValueFlow
import threading.ThreadContextState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object FlowCombiner {

    @JvmField
    val EMPTY_SLOTS = arrayOfNulls<Continuation<*>>(0)

    /**
     * Sentinel representing a null emission
     */
    @JvmField
    val NULL_TOKEN = NamedToken("NULL", 2, 0.toByte())

    /**
     * Sentinel representing a value that has not been initialized yet
     */
    @JvmField
    val UNINITIALIZED_TOKEN = NamedToken("UNINITIALIZED", 2, 0.toByte())

    /**
     * Sentinel representing a completed flow
     */
    @JvmField
    val DONE_TOKEN = NamedToken("DONE", 2, 0.toByte())

    /**
     * Starts combining [flows] into [collector] undispatched in a scope bound to [continuation].
     */
    @JvmStatic
    fun combineFlows(
        collector: ValueCollector<Any?>,
        continuation: Continuation<Unit>,
        arrayFactory: Function0<Any?>,
        transform: Function3<Any?, Any?, Any?, Any?>,
        flows: Array<ValueFlow<*>>
    ): Any? {
        val block = CombineLambda(collector, null, arrayFactory, transform, flows)
        val scope = ScopedTask(continuation.context, continuation, 1)
        // The scope is passed both as receiver and as completion.
        val result = io.sentry.config.a_2.y(scope, scope, block)
        // A suspended start is passed up as is; any other result is reported as Unit.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * Calls [FusableFlow.fuse], replacing each argument whose bit is set in [mask] by its default.
     */
    @JvmStatic
    fun fuseWithDefaults(
        flow: FusableFlow,
        dispatcher: TaskDispatcher?,
        capacity: Int,
        overflow: OverflowPolicy?,
        mask: Int
    ): ValueFlow<*> {
        // Each set bit picks the default. Example: mask 6 keeps the dispatcher but uses capacity
        // -3 and SUSPEND. The non-null assertions only apply to arguments whose bit is clear.
        return flow.fuse(
            if ((mask and 1) != 0) EmptyCoroutineContext else dispatcher!!,
            if ((mask and 2) != 0) -3 else capacity,
            if ((mask and 4) != 0) OverflowPolicy.SUSPEND else overflow!!
        )
    }

    /**
     * Starts [block] undispatched in [context], with the thread context updated
     * for the call and restored afterwards.
     */
    @JvmStatic
    fun withContextUndispatched(
        context: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: suspend (Any?) -> Any?,
        continuation: Continuation<Any?>
    ): Any? {
        // The previous thread state is kept so it can be restored even if the block throws or
        // suspends.
        val previousState = ThreadContextState.update(context, countOrElement)
        try {
            // The wrapper makes the block see this context while still resuming the caller's
            // continuation.
            return block.startCoroutineUninterceptedOrReturn(value, DelegatingContinuation(continuation, context))
        } finally {
            ThreadContextState.restore(context, previousState)
        }
    }
}
