package app.actions

/** Asks a screen's view model to show [state] again, refreshing what the screen shows from it. */
data class UpdateAction(val state: Any?)
