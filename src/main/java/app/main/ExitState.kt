package app.main

/**
 * The app is left.
 */
object ExitState : ErrorMessage
