package app.coroutines

/** A value handed on through a channel; channels of this kind carry any value. */
typealias ChannelEvent = Any?
