package actions

/**
 * The event the agency map receives once the agency was contacted from it: the contact screen
 * handed back its result.
 */
object ResultModeAlt
