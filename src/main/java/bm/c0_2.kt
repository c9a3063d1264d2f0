package bm

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The collector behind `withIndex`: pairs each value with its position, counted in [index], and
 * hands the pair to [downstream].
 */
class c0_2(
    private val downstream: FlowCollector<IndexedValue<Any?>>,
    private val index: Ref.IntRef,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val position = index.element++
        if (position < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        downstream.emit(IndexedValue(position, value))
    }
}
