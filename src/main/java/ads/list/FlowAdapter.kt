/*
 * Adapts differently typed sources to one FlowSource, choosing how to collect from kind on every
 * collect call. The source is stored untyped and cast only when collected, so a kind paired with
 * the wrong source type fails with ClassCastException at collect time.
 */
package ads.list

import app.collectors.ScopedCollector
import app.collectors.TransformCollector
import app.continuations.MappingFlowCollector
import app.continuations.WrappedSuspendCollector
import app.continuations.WrappedSuspendCollector2
import app.coroutines.ScopeCoroutine
import app.flow.CombinedFlow
import flow.FlowCollector2
import flow.FlowSource
import app.flow.TransformFlow
import app.home.SwitchFlow
import app.listing.TransformingCollector
import io.sentry.config.a_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowAdapter(private val source: Any?, private val kind: Int) : FlowSource {
    /**
     * Wraps a suspend block as kind 6, so collecting runs the block with a wrapped collector as
     * its receiver.
     */
    constructor(function: suspend FlowCollector2.() -> Unit) : this(function, 6)

    override suspend fun collect(collector: FlowCollector2) {
        when (kind) {
            // Kinds 0 to 2 forward to another source through a wrapping collector; kinds 1 and 2
            // share CombinedFlow and differ only in the wrapper's mode number.
            0 -> (source as WrappedSuspendCollector).collect(MappingFlowCollector(collector, 8))
            1 -> (source as CombinedFlow).collect(MappingFlowCollector(collector, 9))
            2 -> (source as CombinedFlow).collect(MappingFlowCollector(collector, 22))
            3 -> {
                // Emits every element in order, nulls included; an empty list emits nothing.
                val value = source as ArrayList<*>
                for (item in value) {
                    collector.emit(item)
                }
            }
            4 -> {
                for (value2 in source as Array<*>) {
                    collector.emit(value2)
                }
            }
            // The whole source, even null, is emitted exactly once.
            5 -> collector.emit(source)
            6 -> {
                // The block emits through a collector bound to the caller's context, released once the block ends.
                val scopedCollector = ScopedCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend FlowCollector2.() -> Unit).invoke(scopedCollector)
                } finally {
                    // Runs on every exit, including a throw or cancellation inside the block.
                    scopedCollector.releaseIntercepted()
                }
            }
            // Runs the transform in a scope tied to the caller's continuation, starting it undispatched.
            7 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val scope = ScopeCoroutine(continuation.context, continuation, 1)
                a_2.y(scope, scope, TransformCollector(source as TransformFlow, collector, null))
            }
            // Kinds 8 to 10 and the else branch each wrap the collector in TransformingCollector
            // with a distinct mode; any kind above 10 lands in else and expects a
            // WrappedSuspendCollector2.
            8 -> (source as SwitchFlow).collect(TransformingCollector(collector, 2))
            9 -> (source as FlowAdapter).collect(TransformingCollector(collector, 3))
            10 -> (source as SwitchFlow).collect(TransformingCollector(collector, 6))
            else -> (source as WrappedSuspendCollector2).collect(
                    TransformingCollector(
                        collector,10
            )
            )
        }
    }
}
