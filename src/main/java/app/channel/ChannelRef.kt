package app.channel

/** A coroutine scope over a given context, such as a composition's scope. */
typealias ChannelRef = scopes.ChannelRef
