/*
 * Starts an IntRef sentinel at Int.MIN_VALUE. Then it combines source's stateFlow with a
 * CountLambda through bm.z_2 and collects the result into a RefCollector that holds the caller's
 * collector and that sentinel.
 */
package app.coroutines

import app.settings.AdUseCase as FlowHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CollectLambda(private val source: FlowHolder) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val sentinel = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val flow = source.stateFlow
        val transform = CountLambda(2, null)
        bm.z_2(flow, transform, 3).c(RefCollector(collector, sentinel))
    }
}
