package actions

/**
 * The event the agency map receives once a visit was booked from it: the booking screen handed
 * back its result.
 */
object ResultMode
