package app.main

/**
 * What the main screen shows after the user's synced ads were counted.
 */
interface ErrorMessage

/** The main screen visibility state, under the name used by the effect collector. */
typealias UiVisibility = ErrorMessage
