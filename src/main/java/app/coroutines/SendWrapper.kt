package app.coroutines

/** The producer side of a channel flow: the scope whose channel values are sent into. */
typealias SendWrapper = kotlinx.coroutines.channels.ProducerScope<ChannelEvent>
