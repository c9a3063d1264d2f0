package ads

/** The subscription a [RemoteActivity] receives from the stream it observes; cancelling it stops the stream. */
typealias Upstream = reactive.Subscription
