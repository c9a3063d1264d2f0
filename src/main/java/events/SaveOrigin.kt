package events

/**
 * The place a save of an ad to the user's collections started from, reported with the saved and
 * removed events: the entry point of the screen the user acted on.
 */
typealias SaveOrigin = app.analytics2.EntryPoint
