package events

/** The route that closes the current screen, as the report-user action sends it: the report screen's [navigation.EditSearchContext.Done]. */
val CloseEvent = navigation.EditSearchContext.Done
