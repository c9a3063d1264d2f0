package util

import channels.ChannelPipe
import kotlinx.coroutines.channels.Channel

/** Makes the channels the app's signal pipes run on. */
object ChannelBuilder {

    /**
     * A channel of [capacity] (-1 keeps only the latest element, 0 hands each element over
     * directly, -2 buffers as the channel default says); [defaults] and [onUndeliveredElement]
     * are the generated code's defaults mask and undelivered-element handler, which it leaves
     * to their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(capacity: Int, defaults: Int, onUndeliveredElement: Any?): ChannelPipe =
        ChannelPipeOf(Channel(capacity))

    private class ChannelPipeOf(channel: Channel<Any?>) : ChannelPipe, Channel<Any?> by channel
}
