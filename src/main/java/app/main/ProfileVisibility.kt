package app.main

/**
 * The profile is opened.
 */
object ProfileVisibility : ErrorMessage
