package factories

/** The repositories the save search sheet builds its view model with; same as [app.factory.ChannelFactory]. */
typealias ChannelFactory = app.factory.ChannelFactory
