package callbacks

/**
 * One-argument bound function reference of the ad detail presenter, selected by its case index.
 */
typealias UnaryCallback = app.callbacks.ReferenceDispatcher
