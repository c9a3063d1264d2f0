package app.coroutines

/** A channel that values can be sent into. */
typealias SendScope = kotlinx.coroutines.channels.SendChannel<ChannelEvent>
