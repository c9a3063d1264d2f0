package app.map.draw

/** The polygon request is over, whatever its outcome: the loader is hidden again. */
typealias CountSearchContinuation = NoNavigationState
