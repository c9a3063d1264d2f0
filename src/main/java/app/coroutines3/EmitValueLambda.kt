package app.coroutines3

import stream.ValueCollector

/**
 * Emits each received value into [collector].
 */
class EmitValueLambda(
    private val collector: ValueCollector<Any?>
) {

    /**
     * Suspends until the collector has taken the value.
     */
    suspend operator fun invoke(value: Any?) {
        collector.emit(value)
    }
}
