package app.screens

/** The state of a screen, under the name the dispatching functions use. */
typealias ScreenState = app.dispatch.ScreenState
