package app.locality.events

/** A locality was selected in the locality search: the project's analytics event. */
typealias LocalitySelectedEvent = app.analytics.locality.LocalitySelectedEvent
