/*
 * Wraps source in a kind-0 TaggedCollector, then collects channel with the object bm.c0_2 builds
 * from it and a new IntRef.
 */
package app.coroutines

import app.coroutines.IndexedValueTarget as FlowHolder
import kotlin.jvm.internal.Ref

class ChannelCollectLambda(private val channel: kotlinx.coroutines.flow.Flow<*>, private val source: FlowHolder) {

    suspend operator fun invoke() {
        val collector = TaggedCollector(source, 0)
        channel.c(bm.c0_2(collector, Ref.IntRef()))
    }
}
