package app.main

/**
 * The synced ads of the user could not be counted.
 */
object ButtonStyle : ErrorMessage
