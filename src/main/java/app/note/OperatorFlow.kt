/*
 * Implements one Flow whose collect dispatches on kind. Most kinds collect a single upstream
 * through a per-kind collector, kind 22 retries the upstream while a predicate allows, and the
 * rest combine an array of flows with the coroutines library's internal combineInternal. The
 * suppressions permit those internal calls and the unchecked casts, so a delegate or arg of the
 * wrong shape for its kind fails only when collection starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.note

import ad2.AdFlowCollector
import ads.list.FlowArrayFactory
import app.advertiser.RequestFlowCollector
import app.filter.SearchListCollector
import app.locality.flow.LocalityFlowCollector
import app.messaging.thread.ThreadUiFlowCollector
import gallery.MultiLambdaSuspend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Flow whose collection behaviour is selected by [kind]: it wraps [delegate]
 * (a flow or an array of flows) and forwards values using [arg].
 */
class OperatorFlow(val kind: Int, val delegate: Any, val arg: Any?) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // SwitchingCollector's selector differs from kind from kind 2 onward (2 passes 3, 3
            // passes 5), so the two numbers are not interchangeable.
            0 -> (delegate as Flow<Any?>).collect(SwitchingCollector(0, collector, arg))

            1 -> (delegate as Flow<Any?>).collect(SwitchingCollector(1, collector, arg))

            2 -> (delegate as Flow<Any?>).collect(SwitchingCollector(3, collector, arg))

            3 -> (delegate as Flow<Any?>).collect(SwitchingCollector(5, collector, arg))

            4 -> (delegate as Flow<Any?>).collect(SwitchingCollector(6, collector, arg))

            5 -> {
                val flows = delegate as Array<Flow<Any?>>
                // combineInternal emits once every flow has a value and again on each later
                // update; FlowArrayFactory supplies the values array, and MultiLambdaSuspend,
                // carrying arg, transforms it.
                collector.combineInternal(flows, FlowArrayFactory(flows, 0), MultiLambdaSuspend(null, arg, 3))
            }

            6 -> (delegate as Flow<Any?>).collect(SwitchingCollector(7, collector, arg))

            7 -> (delegate as Flow<Any?>).collect(SearchListCollector(collector, arg, 1))

            8 -> (delegate as Flow<Any?>).collect(AdFlowCollector(collector, arg, 2))

            9 -> {
                val flows = delegate as Array<Flow<Any?>>
                collector.combineInternal(flows, FlowArrayFactory(flows, 1), MultiLambdaSuspend(null, arg, 5))
            }

            10 -> (delegate as Flow<Any?>).collect(SwitchingCollector(12, collector, arg))

            11 -> (delegate as Flow<Any?>).collect(SwitchingCollector(13, collector, arg))

            12 -> (delegate as Flow<Any?>).collect(SwitchingCollector(15, collector, arg))

            13 -> (delegate as Flow<Any?>).collect(SwitchingCollector(16, collector, arg))

            14 -> (delegate as Flow<Any?>).collect(SwitchingCollector(17, collector, arg))

            15 -> (delegate as Flow<Any?>).collect(SwitchingCollector(18, collector, arg))

            // Kinds 16 and 17 differ only in the trailing selector, and arg must be a
            // LocalitySearchViewModel.
            16 -> (delegate as Flow<Any?>).collect(LocalityFlowCollector(collector, arg as app.locality.flow.LocalitySearchViewModel, 0))

            17 -> (delegate as Flow<Any?>).collect(LocalityFlowCollector(collector, arg as app.locality.flow.LocalitySearchViewModel, 1))

            // Kinds 18 to 21 share one collector and need a MessagingThreadDetailViewModel as arg;
            // they differ only in the selector.
            18 -> (delegate as Flow<Any?>).collect(ThreadUiFlowCollector(collector, arg as app.messaging.thread.MessagingThreadDetailViewModel, 0))

            19 -> (delegate as Flow<Any?>).collect(ThreadUiFlowCollector(collector, arg as app.messaging.thread.MessagingThreadDetailViewModel, 1))

            20 -> (delegate as Flow<Any?>).collect(ThreadUiFlowCollector(collector, arg as app.messaging.thread.MessagingThreadDetailViewModel, 2))

            21 -> (delegate as Flow<Any?>).collect(ThreadUiFlowCollector(collector, arg as app.messaging.thread.MessagingThreadDetailViewModel, 3))

            22 -> {
                // Re-collects the upstream while the predicate asks for a retry
                val upstream = delegate as Flow<Any?>
                // The predicate gets the downstream collector, the upstream failure and a
                // zero-based attempt count, and returns true to collect again.
                val predicate = arg as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    shallRetry = false
                    // catchImpl returns the upstream's exception instead of throwing it, or null
                    // when the upstream completes; a failure thrown by the downstream collector is
                    // rethrown, so it is never retried.
                    val cause = upstream.catchImpl(collector)
                    if (cause != null) {
                        // Example: the upstream fails twice, then completes; the predicate sees
                        // attempts 0 and 1, and the third pass ends the loop.
                        if (predicate(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }

            23 -> (delegate as Flow<Any?>).collect(SwitchingCollector(20, collector, arg))

            24 -> {
                val flows = delegate as Array<Flow<Any?>>
                // A null array factory makes combineInternal hand its live values array to the
                // transform rather than a copy.
                collector.combineInternal(flows, { null }, MultiLambdaSuspend(null, arg, 9))
            }

            25 -> (delegate as Flow<Any?>).collect(SwitchingCollector(21, collector, arg))

            26 -> {
                val flows = delegate as Array<Flow<Any?>>
                collector.combineInternal(flows, FlowArrayFactory(flows, 4), MultiLambdaSuspend(null, arg, 10))
            }

            27 -> (delegate as Flow<Any?>).collect(RequestFlowCollector(collector, arg as app.advertiser.ContactAdvertiserViewModel, 1))

            28 -> (delegate as Flow<Any?>).collect(SwitchingCollector(22, collector, arg))

            else -> {
                // Every unmatched kind, negative ones included, lands here and expects an array of
                // flows.
                val flows = delegate as Array<Flow<Any?>>
                collector.combineInternal(flows, FlowArrayFactory(flows, 5), MultiLambdaSuspend(null, arg, 11))
            }
        }
    }
}
