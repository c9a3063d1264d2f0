package events

/** An event handed through an [EventDispatcher], under the name its senders use. */
typealias Event = DispatchedEvent
