/*
 * Forwards each value, cast to a flow, into a collector so its items reach the state.
 */
package app.listing.map

import bm.u_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object StateCollectLambda {
    // Emits everything the given flow emits.
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(collector: FlowCollector<Any?>, value: Any?) = u_2.q(collector, value as Flow<Any?>)
}
