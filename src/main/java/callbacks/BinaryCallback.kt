package callbacks

/**
 * Two-argument bound function reference of the ad detail presenter, selected by its kind.
 */
typealias BinaryCallback = app.callbacks.CallbackDispatcher
