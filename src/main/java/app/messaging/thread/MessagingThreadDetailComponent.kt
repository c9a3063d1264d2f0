package app.messaging.thread

/**
 * Injection entry of the messaging thread detail activity: the activity component's injector of that activity, which the activity casts its generated component to when it is injected.
 */
typealias MessagingThreadDetailComponent = app.messaging.thread.StateHolder
