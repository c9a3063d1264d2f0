package state

/** Builds snapshot states; the same as [app.state.StateFactory]. */
typealias StateFactory = app.state.StateFactory
