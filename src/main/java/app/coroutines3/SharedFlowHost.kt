package app.coroutines3

import channel.OverflowPolicy
import channel.ProducerContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import stream.FlowEmitting
import kotlin.coroutines.CoroutineContext

/**
 * A flow that runs its upstream in a separate coroutine and hands the values over through a
 * channel of [capacity] values, run in [context] and handling a full channel as [onBufferOverflow]
 * says. Fusing it with another context, capacity or overflow policy creates a new instance
 * instead of adding another channel.
 */
abstract class SharedFlowHost(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: OverflowPolicy,
) : FusableFlow {

    /** A copy of this flow with the given settings. */
    abstract fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowPolicy): SharedFlowHost

    /** Collects the upstream into [collector], in the producer coroutine. */
    abstract suspend fun collectTo(collector: flows.FlowCollector2)

    /** The upstream without the channel, for operators that can use it directly; null if none. */
    open fun getProducer(): flow.FlowSource? = null

    override fun fuse(context: CoroutineContext, capacity: Int, bufferOverflow: OverflowPolicy): flows.FlowSource {
        val newContext = context + this.context
        val newCapacity: Int
        val newOverflow: OverflowPolicy
        if (bufferOverflow != OverflowPolicy.SUSPEND) {
            // A dropping policy replaces the previous settings.
            newCapacity = capacity
            newOverflow = bufferOverflow
        } else {
            // Buffer sizes add up; the optional and default sizes give way to a set one.
            newCapacity = when {
                this.capacity == OPTIONAL_CHANNEL -> capacity
                capacity == OPTIONAL_CHANNEL -> this.capacity
                this.capacity == Channel.BUFFERED -> capacity
                capacity == Channel.BUFFERED -> this.capacity
                else -> (this.capacity + capacity).let { if (it >= 0) it else Channel.UNLIMITED }
            }
            newOverflow = this.onBufferOverflow
        }
        if (newContext == this.context && newCapacity == this.capacity && newOverflow == this.onBufferOverflow) {
            return this
        }
        return create(newContext, newCapacity, newOverflow)
    }

    /** Starts the upstream in [scope] and returns the channel it sends its values to. */
    fun openChannel(scope: CoroutineScope): ReceiveChannel<Any?> {
        val channelCapacity = if (capacity == OPTIONAL_CHANNEL) Channel.BUFFERED else capacity
        val channel = Channel<Any?>(channelCapacity, BufferOverflow.valueOf(onBufferOverflow.name))
        val job = scope.launch(context) {
            val producer = object : ProducerScope<Any?>, CoroutineScope by this, SendChannel<Any?> by channel {
                override val channel: SendChannel<Any?>
                    get() = this
            }
            try {
                sendTo(producer)
                channel.close()
            } catch (e: Throwable) {
                // The receiver sees the failure as the close cause.
                channel.close(e)
                throw e
            }
        }
        // A receiver that cancels the channel stops the upstream.
        channel.invokeOnClose { cause -> if (cause != null) job.cancel() }
        return channel
    }

    /** Collects the upstream, sending each value into the channel of [scope]. */
    suspend fun sendTo(scope: ProducerContext) {
        collectTo(object : flows.FlowCollector2 {
            override suspend fun emit(value: Any?) {
                scope.send(value)
            }
        })
    }

    companion object {
        /** The capacity meaning "no channel of its own unless needed"; a default-sized one is used. */
        const val OPTIONAL_CHANNEL = -3
    }

    override suspend fun collect(collector: flow.FlowCollector2) {
        coroutineScope {
            FlowEmitting.emitAll(collector, openChannel(this), true)
        }
    }
}
