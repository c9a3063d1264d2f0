package app.search9

/** The screen unit helpers of [channel.ChannelFactory] under the name these callers import. */
typealias ChannelFactory = channel.ChannelFactory
