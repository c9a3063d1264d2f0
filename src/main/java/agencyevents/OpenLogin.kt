package agencyevents

/**
 * The agency detail asks the user to log in first.
 */
object OpenLogin
