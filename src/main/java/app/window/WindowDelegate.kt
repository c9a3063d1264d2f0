package app.window

/** The window side of an activity, as the action menu callbacks reach it. */
typealias WindowDelegate = appcompatdelegate.ActivityDelegate
