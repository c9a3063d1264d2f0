package events

/** Closes the screen (or sheet) that collects it; the same route as [app.navigation.DismissEvent]. */
typealias DismissEvent = app.navigation.DismissEvent
