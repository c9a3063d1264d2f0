package app.main

/**
 * Hides the error dialog of the main screen.
 */
object DismissAction : UiAction
