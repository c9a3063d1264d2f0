package app.coroutines

/** What a request of the app is made with: context, environment, user and screen facts. */
typealias RequestContext = network.RequestContext
