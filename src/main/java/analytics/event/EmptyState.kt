package analytics.event

/** The screen view of the messaging threads list, [MessagingEvent], under the name the list screen uses. */
typealias EmptyState = MessagingEvent
