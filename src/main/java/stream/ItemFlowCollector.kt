package stream

import channel.OverflowPolicy
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A shared flow of Ints that replays its last [replay] values to new collectors and buffers up to
 * [bufferCapacity] values (replayed ones included) for slow collectors, handling a full buffer as
 * [onBufferOverflow] says.
 *
 * The replayed values are also kept in [buffer], a ring whose size is a power of two: the oldest
 * sits at [head] and the newest at `head() + bufferSize - 1`, both masked by `buffer.size - 1`.
 * Changes to the ring are made under this flow's lock.
 */
open class ItemFlowCollector(
    private val replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: OverflowPolicy,
) : MutableSharedFlow<Int> {

    private val flow = MutableSharedFlow<Int>(
        replay,
        // The capacity counts the replayed values; Int.MAX_VALUE means unlimited.
        if (bufferCapacity == Int.MAX_VALUE) Int.MAX_VALUE else (bufferCapacity - replay).coerceAtLeast(0),
        BufferOverflow.valueOf(onBufferOverflow.name),
    )

    /** The ring of replayed values; null until the first value arrives. */
    @JvmField
    var buffer: Array<Any?>? = null

    /** The position of the oldest replayed value. */
    @JvmField
    var replayIndex: Long = 0L

    /** How many replayed values the ring holds. */
    @JvmField
    var bufferSize: Int = 0

    /** The position of the first value kept in [buffer]. */
    fun head(): Long = replayIndex

    /** Emits [value] without suspending and keeps it as the newest replayed value. */
    fun setValue(value: Int) {
        if (flow.tryEmit(value)) {
            synchronized(this) {
                remember(value)
            }
        }
    }

    private fun remember(value: Int) {
        if (replay == 0) return
        var ring = buffer
        if (ring == null) {
            var size = 2
            while (size < replay) size *= 2
            ring = arrayOfNulls(size)
            buffer = ring
        }
        ring[((replayIndex + bufferSize) and (ring.size - 1).toLong()).toInt()] = value
        // Once replay values are held, the oldest is dropped for each new one.
        if (bufferSize < replay) {
            bufferSize++
        } else {
            replayIndex++
        }
    }

    override val replayCache: List<Int>
        get() = flow.replayCache

    override val subscriptionCount: StateFlow<Int>
        get() = flow.subscriptionCount

    override suspend fun collect(collector: FlowCollector<Int>): Nothing = flow.collect(collector)

    override suspend fun emit(value: Int) {
        synchronized(this) {
            remember(value)
        }
        flow.emit(value)
    }

    override fun tryEmit(value: Int): Boolean {
        val emitted = flow.tryEmit(value)
        if (emitted) {
            synchronized(this) {
                remember(value)
            }
        }
        return emitted
    }

    override fun resetReplayCache() {
        synchronized(this) {
            buffer = null
            replayIndex = 0L
            bufferSize = 0
        }
        flow.resetReplayCache()
    }
}
