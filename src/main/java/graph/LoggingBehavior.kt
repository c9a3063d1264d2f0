package graph

/** The kinds of Facebook SDK log output that can be switched on. */
typealias LoggingBehavior = com.facebook.LoggingBehavior
