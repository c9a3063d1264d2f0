/*
 * Runs a sender block in a launched child that writes into a channel from xm.d_2. Meanwhile the
 * parent reads the channel through am.c_2's iterator, emits each item to the collector, and
 * cancels the child once the loop ends.
 */
package app.coroutines

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ReceiveLambda(private val block: suspend ChannelSender.() -> Unit) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        coroutineScope {
            val channel = xm.d_2.a(0, 6, null)
            val job = launch {
                try {
                    coroutineScope { ChannelSenderScope(this, channel).block() }
                    // This is reached only after the block and every coroutine it started have
                    // finished. A throwable from any of them goes to channel.m instead.
                    channel.l(null)
                } catch (t: Throwable) {
                    channel.m(t, false)
                }
            }
            val iterator = am.c_2(channel)
            while (iterator.b()) {
                collector.emit(iterator.c())
            }
            job.cancel(null)
        }
    }
}
