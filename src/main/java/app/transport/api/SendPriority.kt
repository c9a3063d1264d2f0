package app.transport.api

/** How urgently a data transport sends its events. */
typealias SendPriority = com.google.android.datatransport.Priority
