package app.coroutines

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each count on to [downstream] unless it equals the last one handed on, kept in [last]
 * (start it at a value no count takes, such as Int.MIN_VALUE, so the first count always passes).
 */
class RefCollector(
    private val downstream: FlowCollector<Any?>,
    private val last: Ref.IntRef,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val count = (value as Number).toInt()
        if (count != last.element) {
            last.element = count
            downstream.emit(count)
        }
    }
}
