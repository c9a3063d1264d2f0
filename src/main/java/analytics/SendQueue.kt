package analytics

/**
 * Where the user came to a messaging thread from, carried by the thread's sent-message analytics
 * events; null when the thread was opened without an entry point.
 */
typealias SendQueue = app.analytics2.EntryPoint?
