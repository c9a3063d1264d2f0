package events

/** The route that closes the current screen, as the report-user action sends it. */
typealias CloseEvent = app.navigation.CloseEvent
