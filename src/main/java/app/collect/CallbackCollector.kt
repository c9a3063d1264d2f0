package app.collect

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each pair a combined flow emits to two callbacks: [onFirst] gets the first value and
 * [onSecond] the second, in that order. [kind] is the slot of the caller that built it (the
 * picker lists use 4); it does not change the delivery.
 */
class CallbackCollector<A, B>(
    @JvmField val kind: Int,
    private val onFirst: (A) -> Unit,
    private val onSecond: (B) -> Unit,
) : FlowCollector<Pair<A, B>> {

    override suspend fun emit(value: Pair<A, B>) {
        onFirst(value.first)
        onSecond(value.second)
    }
}
