package app.coroutines3

import channel.OverflowPolicy
import stream.ItemFlowCollector
import stream.ReadableStateFlow

/**
 * A flow holding an [Int] counter whose value is its last replayed element.
 * Changes are made under the flow's own lock.
 */
class CounterStateFlow(
    someRef: Int,
    anotherRef: Int,
    someEnum: OverflowPolicy
) : ItemFlowCollector(someRef, anotherRef, someEnum), ReadableStateFlow<Int> {
    /**
     * Returns the current value of the counter.
     *
     * @return The current [Int] value.
     */
    override val value: Int
        get() = synchronized(this) {
            // Index is head + bufferSize - 1, the last buffered element, masked by size - 1, so
            // the buffer size is a power of two. Example: head 6, bufferSize 3, size 4 gives 8 and
            // 3 = 0.
            val buffer = this.buffer!!
            (buffer[(replayIndex + (head() + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
        }

    /**
     * Adds [increaseBy] to the current value.
     *
     * @param increaseBy The [Int] value to add to the current state.
     */
    fun add(increaseBy: Int) {
        // Read and write happen under one lock, so concurrent adds are not lost.
        synchronized(this) {
            val buffer = this.buffer!!
            this.setValue(
                (buffer[(replayIndex + (head() + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt() + increaseBy
            )
        }
    }
}
