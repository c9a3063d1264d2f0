package channels

import kotlinx.coroutines.channels.Channel

/**
 * Channel that carries signals or values from producers to a single reading coroutine.
 */
interface ChannelPipe : Channel<Any?>
