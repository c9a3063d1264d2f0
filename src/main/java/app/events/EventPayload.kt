package app.events

/** The payload a flag store is handed when a flag listener is set. */
typealias EventPayload = payload.EventPayload
