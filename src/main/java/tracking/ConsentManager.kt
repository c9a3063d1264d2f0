package tracking

/**
 * Keeps the user's tracking consent and hands each vendor's choice to the trackers.
 */
interface ConsentManager
